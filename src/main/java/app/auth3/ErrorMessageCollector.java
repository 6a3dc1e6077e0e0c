/*
 * Handles a Throwable from a flow. It tells the owning ErrorCollector that an error happened and,
 * when a network error message can be derived from the Throwable, adds that message to a shared
 * list as a StaticCancellableMessage.
 */
package app.auth3;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.actionhistory3.TypeUtils;
import app.auth.state.StaticCancellableMessage;
import app.notifications.history.SideSheetEdgeHelper;
import mv.a0_2;

public final class ErrorMessageCollector extends sv.i_2 implements Function2 {
    public final ArrayList errors;
    public final ErrorCollector owner;

    public Object error;

    public ErrorMessageCollector(ErrorCollector owner, ArrayList errors, qv.c_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.errors = errors;
    }

    public final qv.c_2 create(Object value, qv.c_2 completion) {
        // Each copy shares the same errors list and owner, so messages from every invocation
        // collect in one list.
        final ErrorMessageCollector continuation = new ErrorMessageCollector(owner, errors, completion);
        continuation.error = value;
        return continuation;
    }

    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Throwable; the handling runs to completion before invoke
        // returns.
        final ErrorMessageCollector continuation = (ErrorMessageCollector) create((Throwable) p1, (qv.c_2) p2);
        final a0_2 unit = a0_2.a;

        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object value) {
        final Throwable throwable = (Throwable) error;
        final Object state = rv.a_2.COROUTINE_SUSPENDED;

        // value is passed to this check before the owner is notified or any message is added.
        SideSheetEdgeHelper.throwIfFailure(value);

        owner.onError();

        final String message = TypeUtils.getNetworkErrorMessage(throwable);

        // A Throwable with no derivable message still triggers onError but adds nothing to the
        // list.
        if (message != null) {
            final StaticCancellableMessage staticMessage = new StaticCancellableMessage(message);

            errors.add(staticMessage);
        }

        return a0_2.a;
    }
}

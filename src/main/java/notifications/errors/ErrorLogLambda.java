/*
 * Error handler for the target brief list update effect. For one Throwable it resets the effect
 * handler, then appends a cancellable message carrying the network error text if there is one, and
 * a close-screen event if the error is an InfoLogEntry. invoke builds a new instance through
 * create that holds the error, and runs its body at once.
 */
package notifications.errors;

import app.notifications.history.SideSheetEdgeHelper;
import app.history.state.StaticCancellableMessage;
import app.actionhistory3.TypeUtils;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import log.InfoLogEntry;
import mv.a0_2;
import app.history.state.CloseScreenEvent;

public final class ErrorLogLambda extends sv.i_2 implements Function2 {
    public final TargetBriefListUpdateEffectHandler errors;
    /**
     * List supplied by the caller that receives the resulting events; this class only adds to it.
     */
    public final ArrayList onCompletion;
    public Object error;

    public ErrorLogLambda(TargetBriefListUpdateEffectHandler targetBriefListUpdateEffectHandler, ArrayList list, qv.c_2 continuation) {
        super(2, continuation);
        this.errors = targetBriefListUpdateEffectHandler;
        this.onCompletion = list;
    }

    @Override
    public final qv.c_2 create(Object value, qv.c_2 continuation) {
        // A separate instance per call keeps each error apart, while the handler and list stay
        // shared.
        ErrorLogLambda errorLogLambda = new ErrorLogLambda(this.errors, this.onCompletion, continuation);
        errorLogLambda.error = value;
        return errorLogLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a Throwable fails the cast here, before anything is reset.
        ErrorLogLambda errorLogLambda = (ErrorLogLambda) create((Throwable) value, (qv.c_2) completion);
        a0_2 unit = a0_2.a;
        errorLogLambda.invokeSuspend(unit);
        // Runs the body immediately, ignores what it returns, and hands back a0_2.a.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable throwable = (Throwable) this.error;
        rv.a_2 coroutineSingletons = rv.a_2.COROUTINE_SUSPENDED;
        // Placed first so that a throw here leaves the handler and list untouched.
        SideSheetEdgeHelper.throwIfFailure(result);
        // Always reset, whatever kind of error arrived.
        this.errors.reset();
        String networkErrorMessage = TypeUtils.getNetworkErrorMessage(throwable);
        ArrayList list = this.onCompletion;
        // Both events can be added in one pass: the message first, then CloseScreenEvent.
        if (networkErrorMessage != null) {
            list.add(new StaticCancellableMessage(networkErrorMessage));
        }
        if (throwable instanceof InfoLogEntry) {
            list.add(CloseScreenEvent.INSTANCE);
        }
        return a0_2.a;
    }
}

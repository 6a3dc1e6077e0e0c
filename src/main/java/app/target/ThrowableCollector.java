/*
 * Two-argument suspend lambda that handles an error from loading the target list. It tells
 * TargetListFetcher that the load failed and then rethrows an InfoLogEntry error as a
 * TargetLoadException that carries the network error message. For any other error it appends a
 * StaticCancellableMessage to the shared list when a message exists. create makes a copy that
 * holds the Throwable in error, and invoke runs that copy.
 */
package app.target;

import app.actionhistory3.TypeUtils;
import app.target2.TargetLoadException;
import app.targets3.StaticCancellableMessage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import log.InfoLogEntry;

public final class ThrowableCollector extends sv.i_2 implements Function2 {
    public Object error;
    public final ArrayList sink;
    public final TargetListFetcher handler;

    public ThrowableCollector(TargetListFetcher fetcher, ArrayList list, qv.c_2 continuation) {
        super(2, continuation);
        this.handler = fetcher;
        this.sink = list;
    }

    @Override
    public final qv.c_2 create(Object obj, qv.c_2 continuation) {
        ThrowableCollector lambda = new ThrowableCollector(this.handler, this.sink, continuation);
        lambda.error = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThrowableCollector) create((Throwable) obj, (qv.c_2) obj2)).invokeSuspend(mv.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Throwable th = (Throwable) this.error;
            qa.a_2.D(obj);
            this.handler.onLoadFailed();
            // For this error type nothing is added to the list; onLoadFailed has run before the
            // throw.
            if (th instanceof InfoLogEntry) {
                throw new TargetLoadException(TypeUtils.getNetworkErrorMessage(th));
            }
            String errorMessage2 = TypeUtils.getNetworkErrorMessage(th);
            // A null message adds nothing, and the lambda still completes normally.
            if (errorMessage2 != null) {
                this.sink.add(new StaticCancellableMessage(errorMessage2));
            }
            return mv.a0_2.a;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only closes the branch for Java's flow
            // rules; every caught throwable leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

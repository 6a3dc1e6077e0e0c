/*
 * Two-argument suspend lambda that handles a load error. It tells TargetListUpdateHandler that the
 * load failed and, when TypeUtils yields a network error message, appends a
 * StaticCancellableMessage with that message to the shared list.
 */
package app.target;

import app.actionhistory3.TypeUtils;
import app.targets3.StaticCancellableMessage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class ErrorAppender extends sv.i_2 implements Function2 {
    public Object error;
    public final ArrayList sink;
    public final TargetListUpdateHandler handler;

    public ErrorAppender(TargetListUpdateHandler updateHandler, ArrayList list, qv.c_2 continuation) {
        super(2, continuation);
        this.handler = updateHandler;
        this.sink = list;
    }

    @Override
    public final qv.c_2 create(Object obj, qv.c_2 continuation) {
        // Each call makes a fresh copy bound to the same handler and list, keeping the Throwable
        // in error.
        ErrorAppender lambda = new ErrorAppender(this.handler, this.sink, continuation);
        lambda.error = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorAppender) create((Throwable) obj, (qv.c_2) obj2)).invokeSuspend(mv.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        qa.a_2.D(obj);
        this.handler.onLoadFailed();
        String errorMessage2 = TypeUtils.getNetworkErrorMessage(th);
        // A null message adds nothing to the list, but onLoadFailed has already run.
        if (errorMessage2 != null) {
            this.sink.add(new StaticCancellableMessage(errorMessage2));
        }
        return mv.a0_2.a;
    }
}

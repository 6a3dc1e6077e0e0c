package app.flow3;

import app.actionhistory3.TypeUtils;
import app.notifications.history.SideSheetEdgeHelper;

import log.InfoLogEntry;

import targetsettings.CancelledResult;
import targetsettings.StaticCancellableMessage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import mv.a0_2;

/**
 * Two-argument coroutine block taking a Throwable: it notifies the handler and appends user-facing
 * entries to the shared errors list.
 */
public final class ErrorCollector extends sv.i_2 implements Function2 {
    public final ArrayList errors;
    public Object error;
    public final GetListHandler handler;

    public ErrorCollector(GetListHandler handler,
                          ArrayList errors,
                          qv.c_2 continuation) {
        super(2, continuation);
        this.handler = handler;
        this.errors = errors;
    }

    @Override
    public final qv.c_2 create(Object obj,
                               qv.c_2 completion) {
        // Each invocation gets a fresh instance bound to the given throwable, leaving this one's
        // error field untouched.
        ErrorCollector errorCollector = new ErrorCollector(this.handler, this.errors, completion);
        errorCollector.error = obj;
        return errorCollector;
    }

    @Override
    public final Object invoke(Object th, Object obj) {
        ErrorCollector errorCollector = (ErrorCollector) create((Throwable) th, (qv.c_2) obj);
        a0_2 unit = a0_2.a;
        errorCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        rv.a_2 coroutineSingletons = rv.a_2.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // The handler is notified for every error, even when nothing is added to the list.
        this.handler.onError();
        String errorStringResource = TypeUtils.getNetworkErrorMessage(th);
        ArrayList arrayList = this.errors;
        // Null means no network message applies, so this step adds nothing.
        if (errorStringResource != null) {
            arrayList.add(new StaticCancellableMessage(errorStringResource));
        }
        // Checked independently of the message, so one error can add two entries.
        if (th instanceof InfoLogEntry) {
            arrayList.add(CancelledResult.INSTANCE);
        }
        return a0_2.a;
    }
}

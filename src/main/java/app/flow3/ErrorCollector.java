/*
 * Turns each Throwable it is invoked with into entries appended to one list shared by every copy
 * that create makes. invoke builds a fresh copy holding the throwable, runs its body at once and
 * returns Unit. The body adds a message entry when displayMessage yields text and a cancellation
 * marker when the throwable is an InfoLogEntry.
 */
package app.flow3;

import errors.DisplayMessageKt;

import log.InfoLogEntry;

import targetsettings.CancelledResult;
import targetsettings.StaticCancellableMessage;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ErrorCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList errors;
    public Object error;
    public final GetListHandler handler;

    public ErrorCollector(GetListHandler handler,
                          ArrayList errors,
                          kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.errors = errors;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj,
                               kotlin.coroutines.Continuation completion) {
        ErrorCollector errorCollector = new ErrorCollector(this.handler, this.errors, completion);
        errorCollector.error = obj;
        return errorCollector;
    }

    @Override
    public final Object invoke(Object th, Object obj) {
        // th must be a Throwable or the cast throws; whatever invokeSuspend returns is discarded.
        ErrorCollector errorCollector = (ErrorCollector) create((Throwable) th, (kotlin.coroutines.Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The handler's job is checked for every error, even when nothing is added to the list.
        this.handler.checkActive();
        String errorStringResource = DisplayMessageKt.displayMessage(th);
        ArrayList arrayList = this.errors;
        // The two checks are independent: an InfoLogEntry with display text adds two entries, the
        // message first and then CancelledResult; a throwable with neither adds nothing.
        if (errorStringResource != null) {
            arrayList.add(new StaticCancellableMessage(errorStringResource));
        }
        if (th instanceof InfoLogEntry) {
            arrayList.add(CancelledResult.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

package app.sync;

import java.util.ArrayList;

import app.history.items2.CloseEvent;
import errors.DisplayMessageKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import log.DebugLogEntry;
import log.ErrorLogEntry;

import evrabex.StaticCancellableMessage;

/**
 * Turns one update failure into a message in the shared errors list once the handler's job is
 * checked.
 */
public final class LoadErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final VkUserListUpdateHandler store;

    public final ArrayList errors;

    public Object error;

    public LoadErrorLambda(VkUserListUpdateHandler vkUserListUpdateHandler, ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = vkUserListUpdateHandler;
        this.errors = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        LoadErrorLambda lambda = new LoadErrorLambda(this.store, this.errors, continuation);
        // Each copy holds its own error, so the template instance can be reused for every failure.
        lambda.error = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object throwable, Object completion) {
        LoadErrorLambda lambda = (LoadErrorLambda) create((Throwable) throwable, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs to completion right away; invokeSuspend always returns unit here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object inputValue) {
        Throwable error = (Throwable) this.error;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(inputValue);
        final VkUserListUpdateHandler vkUserListUpdateHandler = this.store;
        // The handler's job is checked for every error, even when nothing is added to the list.
        vkUserListUpdateHandler.checkActive();
        // Both log-entry error types (VK authorization required, VK access lost) close the picker.
        if (error instanceof ErrorLogEntry || (error instanceof DebugLogEntry)) {
            this.errors.add(CloseEvent.INSTANCE);
        } else {
            String networkErrorMessage = DisplayMessageKt.displayMessage(error);
            // An error with no network message adds nothing to errors.
            if (networkErrorMessage != null) {
                this.errors.add(new StaticCancellableMessage(networkErrorMessage));
            }
        }
        return Unit.INSTANCE;
    }
}

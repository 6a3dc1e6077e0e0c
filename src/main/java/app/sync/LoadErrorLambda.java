package app.sync;

import java.util.ArrayList;

import app.actionhistory3.TypeUtils;
import continuation.ResumeCallback;
import coroutine.SuspendBlock;
import app.notifications.history.SideSheetEdgeHelper;

import kotlin.jvm.functions.Function2;

import lang.VoidValue;

import log.DebugLogEntry;
import log.ErrorLogEntry;

import markers.SuspendMarker;

import evrabex.EmptyMessage;
import evrabex.StaticCancellableMessage;

/**
 * Turns one update failure into a message in the shared errors list and resets the handler's
 * loading flag.
 */
public final class LoadErrorLambda extends SuspendBlock implements Function2 {

    public final VkUserListUpdateHandler store;

    public final ArrayList errors;

    public Object error;

    public LoadErrorLambda(VkUserListUpdateHandler vkUserListUpdateHandler, ArrayList arrayList, ResumeCallback continuation) {
        super(2, continuation);
        this.store = vkUserListUpdateHandler;
        this.errors = arrayList;
    }

    @Override
    public final ResumeCallback create(Object value, ResumeCallback continuation) {
        LoadErrorLambda lambda = new LoadErrorLambda(this.store, this.errors, continuation);
        // Each copy holds its own error, so the template instance can be reused for every failure.
        lambda.error = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object throwable, Object completion) {
        LoadErrorLambda lambda = (LoadErrorLambda) create((Throwable) throwable, (ResumeCallback) completion);
        VoidValue unit = VoidValue.instance;
        // Runs to completion right away; invokeSuspend always returns unit here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object inputValue) {
        Throwable error = (Throwable) this.error;
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(inputValue);
        final VkUserListUpdateHandler vkUserListUpdateHandler = this.store;
        // Loading is reset before the error is classified, so this happens for every error,
        // including ones that add no message.
        vkUserListUpdateHandler.resetLoading();
        // Both log-entry error types map to the same EmptyMessage.
        if (error instanceof ErrorLogEntry || (error instanceof DebugLogEntry)) {
            this.errors.add(EmptyMessage.instance);
        } else {
            String networkErrorMessage = TypeUtils.getNetworkErrorMessage(error);
            // An error with no network message adds nothing to errors.
            if (networkErrorMessage != null) {
                this.errors.add(new StaticCancellableMessage(networkErrorMessage));
            }
        }
        return VoidValue.instance;
    }
}

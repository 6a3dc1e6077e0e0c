/*
 * Handles one error from a coroutine flow. It tells the sync processor that an error happened,
 * then turns the throwable into a message appended to a shared list. invoke builds a fresh
 * instance through create, which carries over the same store and list and records the throwable,
 * then runs invokeSuspend at once.
 */
package pagination;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import core.Unit;

import lambdas.SuspendLambda;

import app.common.coroutine.Continuation2;

import app.actionhistory3.TypeUtils;
import app.notifications.history.SideSheetEdgeHelper;
import app.reducers.StaticCancellableMessage;
import reducers.StaticEmptyMessage;

import log.DebugLogEntry;
import log.ErrorLogEntry;

import suspension.CoroutineSingletons;

public final class ErrorCollector extends SuspendLambda implements Function2 {
    public Object error;
    public final ArrayList errors;
    public final UserListSyncProcessor store;

    public ErrorCollector(UserListSyncProcessor store, ArrayList errors, Continuation2 continuation) {
        super(2, continuation);
        this.store = store;
        this.errors = errors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ErrorCollector) create((Throwable) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ErrorCollector mainDispatcher = new ErrorCollector(this.store, this.errors, continuation);
        mainDispatcher.error = obj;
        return mainDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = (Throwable) this.error;
        CoroutineSingletons suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        this.store.onError();
        // Throwables of these two types always add the shared StaticEmptyMessage. Any other
        // throwable gets a network error message, and when that message is null nothing is added,
        // so the list may not grow.
        if ((th instanceof ErrorLogEntry) || (th instanceof DebugLogEntry)) {
            this.errors.add(StaticEmptyMessage.INSTANCE);
        } else {
            String message = TypeUtils.getNetworkErrorMessage(th);
            if (message != null) {
                this.errors.add(new StaticCancellableMessage(message));
            }
        }
        return Unit.INSTANCE;
    }
}

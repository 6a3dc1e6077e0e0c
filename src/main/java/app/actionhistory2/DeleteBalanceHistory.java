package app.actionhistory2;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import database.CoreDatabaseQueries;
import database.DatabaseNotifyLambda;
import mv.Unit;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

/**
 * Clears every BalanceHistory row, with no filter.
 */
public final class DeleteBalanceHistory extends SuspendLambda implements Function2 {
    public Object L$0;

    /**
     * The arity is a parameter here, but create always passes 2, matching the two arguments invoke
     * takes.
     */
    public DeleteBalanceHistory(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteBalanceHistory deleteBalanceHistory = new DeleteBalanceHistory(2, continuation);
        deleteBalanceHistory.L$0 = obj;
        return deleteBalanceHistory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteBalanceHistory) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // The same identifier goes to execute and notifyQueries. Change both together.
        coreDatabaseQueries.driver.execute(1146303320, "DELETE FROM BalanceHistory", null);
        coreDatabaseQueries.notifyQueries(1146303320, new DatabaseNotifyLambda(coreDatabaseQueries, 2));
        return Unit.a;
    }
}

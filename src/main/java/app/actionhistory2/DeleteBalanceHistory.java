/*
 * Clears every row of BalanceHistory as a suspend block that takes the CoreDatabaseQueries as its
 * first argument. invoke builds a fresh instance through create, which stores the queries in L$0.
 * It then runs invokeSuspend, which deletes the rows, calls notifyTables with the same identifier,
 * and returns Unit without suspending.
 */
package app.actionhistory2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import database.CoreDatabaseQueries;
import database.CoreDatabaseNotifyLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteBalanceHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoreDatabaseQueries passed as the first argument to invoke. Only create sets it,
     * and invokeSuspend casts it back.
     */
    public Object L$0;

    /**
     * Unlike the other updates here, the arity comes in as a parameter; create always passes 2.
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
        return ((DeleteBalanceHistory) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so nothing is deleted after an upstream
        // error.
        ResultKt.throwOnFailure(obj);
        // The same identifier goes to execute and notifyTables. Change both together.
        coreDatabaseQueries.getDriver().execute(1146303320, "DELETE FROM BalanceHistory", 0, null);
        // Runs after execute, so whatever notifyTables reaches sees the table already emptied.
        coreDatabaseQueries.notifyTables(1146303320, new CoreDatabaseNotifyLambda(coreDatabaseQueries, 2));
        return Unit.INSTANCE;
    }
}

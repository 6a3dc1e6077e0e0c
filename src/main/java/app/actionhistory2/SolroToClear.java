/*
 * Clears SolroTo rows as a two-argument suspend block over CoreDatabaseQueries, with an optional
 * SolroToCacheParametersModel captured at construction. create copies that model into a new
 * instance and stores the queries in L$0; invoke then runs invokeSuspend on Unit.INSTANCE.
 * invokeSuspend rethrows a failed resume value, deletes, and returns Unit.INSTANCE without
 * suspending, so callers get no row count.
 */
package app.actionhistory2;

import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import database.CoreDatabaseQueries;
import database.CoreDatabaseNotifyLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SolroToClear extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Read once per run in invokeSuspend; every instance that create makes from this one shares
     * the same model object.
     */
    public final SolroToCacheParametersModel $parameters;

    public SolroToClear(SolroToCacheParametersModel solroToCacheParametersModel, Continuation continuation) {
        super(2, continuation);
        this.$parameters = solroToCacheParametersModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SolroToClear solroToClear = new SolroToClear(this.$parameters, continuation);
        solroToClear.L$0 = obj;
        return solroToClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SolroToClear) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SolroToCacheParametersModel solroToCacheParametersModel = this.$parameters;
        // A null $parameters wipes the whole SolroTo table. A non-null model limits the
        // delete to its targetId.
        if (solroToCacheParametersModel != null) {
            // Only this branch goes through deleteSolroTo; the notification step below belongs to
            // the whole-table branch.
            coreDatabaseQueries.deleteSolroTo(solroToCacheParametersModel.getTargetId());
        } else {
            // The same identifier goes to execute and notifyTables. Keep the pair in step when
            // editing.
            coreDatabaseQueries.getDriver().execute(-1860901162, "DELETE FROM SolroTo", 0, null);
            coreDatabaseQueries.notifyTables(-1860901162, new CoreDatabaseNotifyLambda(coreDatabaseQueries, 13));
        }
        return Unit.INSTANCE;
    }
}

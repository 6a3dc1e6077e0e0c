package app.actionhistory2;

import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import database.CoreDatabaseQueries;
import database.DatabaseNotifyLambda;
import mv.Unit;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

/**
 * Deletes friend history, either for one target or for everything.
 */
public final class SolroToClear extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SolroToCacheParametersModel $parameters;

    public SolroToClear(SolroToCacheParametersModel solroToCacheParametersModel, Continuation continuation) {
        this.$parameters = solroToCacheParametersModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SolroToClear solroToClear = new SolroToClear(this.$parameters, continuation);
        solroToClear.L$0 = obj;
        return solroToClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SolroToClear) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        SolroToCacheParametersModel solroToCacheParametersModel = this.$parameters;
        // A null $parameters wipes the whole SolroTo table. A non-null model limits the
        // delete to its targetId.
        if (solroToCacheParametersModel != null) {
            // Only targetId is read from the model; its other fields have no effect here.
            coreDatabaseQueries.deleteSolroTo(solroToCacheParametersModel.targetId);
        } else {
            // The same identifier goes to execute and notifyQueries. Keep the pair in step when
            // editing.
            coreDatabaseQueries.driver.execute(-1860901162, "DELETE FROM SolroTo", null);
            coreDatabaseQueries.notifyQueries(-1860901162, new DatabaseNotifyLambda(coreDatabaseQueries, 13));
        }
        return Unit.a;
    }
}

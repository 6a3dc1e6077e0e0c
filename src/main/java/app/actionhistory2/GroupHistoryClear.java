/*
 * Clears group history rows, either for one target or for the whole GroupHistory table, as a
 * two-argument suspend block run against CoreDatabaseQueries. The optional parameters model is
 * captured at construction and copied into each instance that create makes; create also stores the
 * queries in L$0. invokeSuspend picks the branch from whether that model is null and returns
 * Unit.a without suspending.
 */
package app.actionhistory2;

import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import database.CoreDatabaseQueries;
import database.DatabaseNotifyLambda;
import mv.Unit;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

public final class GroupHistoryClear extends SuspendLambda implements Function2 {
    public Object L$0;
    /**
     * Null means no target filter: invokeSuspend then deletes every GroupHistory row instead of
     * one target's.
     */
    public final GroupHistoryCacheParametersModel $parameters;

    public GroupHistoryClear(GroupHistoryCacheParametersModel groupHistoryCacheParametersModel, Continuation continuation) {
        super(2, continuation);
        this.$parameters = groupHistoryCacheParametersModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GroupHistoryClear groupHistoryClear = new GroupHistoryClear(this.$parameters, continuation);
        groupHistoryClear.L$0 = obj;
        return groupHistoryClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupHistoryClear) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        GroupHistoryCacheParametersModel groupHistoryCacheParametersModel = this.$parameters;
        // Non-null parameters narrow the delete to targetId through deleteGroupHistory; null falls
        // through to the whole-table delete.
        if (groupHistoryCacheParametersModel != null) {
            coreDatabaseQueries.deleteGroupHistory(groupHistoryCacheParametersModel.targetId);
        } else {
            // execute and notifyQueries receive the same identifier here; keep the two values in
            // step when editing either call.
            coreDatabaseQueries.driver.execute(1792585301, "DELETE FROM GroupHistory", null);
            coreDatabaseQueries.notifyQueries(1792585301, new DatabaseNotifyLambda(coreDatabaseQueries, 19));
        }
        return Unit.a;
    }
}

/*
 * Writes a List of items on behalf of a HistoryStoreModule as a two-argument suspend block over
 * CoreDatabaseQueries. create copies the captured list and module into a new instance and stores
 * the queries in L$0. invokeSuspend bundles queries, list and module into an AppModuleInitializer
 * and passes it with the queries to t1_2.B, returning Unit.a without suspending.
 */
package app.actionhistory2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import mv.Unit;
import rb.t1_2;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

public final class ListUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    /**
     * Typed as a plain List, unlike the ArrayList that ReplaceListUpdate takes for the same
     * module.
     */
    public final List $items;
    public final HistoryStoreModule this$0;

    public ListUpdate(List list, HistoryStoreModule historyStoreModule, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.this$0 = historyStoreModule;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListUpdate listUpdate = new ListUpdate(this.$items, this.this$0, continuation);
        listUpdate.L$0 = obj;
        return listUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // AppModuleInitializer gets the constant 4 here; ReplaceListUpdate passes 3 with the same
        // argument order.
        t1_2.B(coreDatabaseQueries, new AppModuleInitializer(coreDatabaseQueries, this.$items, this.this$0, 4));
        return Unit.a;
    }
}

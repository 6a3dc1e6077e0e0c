/*
 * Writes an ArrayList of items for a HistoryStoreModule, as a two-argument suspend block over
 * CoreDatabaseQueries. It takes the same path as ListUpdate: create copies items and module and
 * stores the queries in L$0. invokeSuspend then passes an AppModuleInitializer to t1_2.B, here
 * with the constant 3 instead of 4, and returns Unit.a without suspending.
 */
package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import mv.Unit;
import rb.t1_2;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

public final class ReplaceListUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    /**
     * Items come before the module in both the constructor and the AppModuleInitializer arguments;
     * keep that order when editing.
     */
    public final ArrayList $items;
    public final HistoryStoreModule this$0;

    public ReplaceListUpdate(ArrayList arrayList, HistoryStoreModule historyStoreModule, Continuation continuation) {
        super(2, continuation);
        this.$items = arrayList;
        this.this$0 = historyStoreModule;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceListUpdate replaceListUpdate = new ReplaceListUpdate(this.$items, this.this$0, continuation);
        replaceListUpdate.L$0 = obj;
        return replaceListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceListUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        t1_2.B(coreDatabaseQueries, new AppModuleInitializer(coreDatabaseQueries, this.$items, this.this$0, 3));
        return Unit.a;
    }
}

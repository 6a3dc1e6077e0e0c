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

/**
 * Group-list counterpart of ReplaceListUpdate, owned by BalanceHistoryRepositoryImpl instead of
 * HistoryStoreModule.
 */
public final class ReplaceGroupListUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ArrayList $items;
    public final BalanceHistoryRepositoryImpl this$0;

    public ReplaceGroupListUpdate(ArrayList arrayList, BalanceHistoryRepositoryImpl balanceHistoryRepositoryImpl, Continuation continuation) {
        this.$items = arrayList;
        this.this$0 = balanceHistoryRepositoryImpl;
        // 2 is the arity: invoke takes the receiver and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceGroupListUpdate replaceGroupListUpdate = new ReplaceGroupListUpdate(this.$items, this.this$0, continuation);
        replaceGroupListUpdate.L$0 = obj;
        return replaceGroupListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceGroupListUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // The trailing 2 differs from the 3 and 4 used by the list updates with the same argument
        // shape. Keep it with this owner type.
        t1_2.B(coreDatabaseQueries, new AppModuleInitializer(coreDatabaseQueries, this.$items, this.this$0, 2));
        return Unit.a;
    }
}

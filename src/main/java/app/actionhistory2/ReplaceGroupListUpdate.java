/*
 * Writes an ArrayList of items for a BalanceHistoryRepositoryImpl as a two-argument suspend block
 * over CoreDatabaseQueries. create copies the items and repository into a new instance and keeps
 * the queries in L$0; invoke always goes through create, so each run gets its own instance.
 * invokeSuspend wraps queries, items and repository in an AppModuleInitializer with the constant 2
 * and runs it through the queries' transaction method with false, returning Unit.INSTANCE.
 */
package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReplaceGroupListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ArrayList $items;
    public final BalanceHistoryRepositoryImpl this$0;

    public ReplaceGroupListUpdate(ArrayList arrayList, BalanceHistoryRepositoryImpl balanceHistoryRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.$items = arrayList;
        this.this$0 = balanceHistoryRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceGroupListUpdate replaceGroupListUpdate = new ReplaceGroupListUpdate(this.$items, this.this$0, continuation);
        replaceGroupListUpdate.L$0 = obj;
        return replaceGroupListUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceGroupListUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before the transaction starts, so no write is attempted on an
        // error resume.
        kotlin.ResultKt.throwOnFailure(obj);
        coreDatabaseQueries.transaction(false, (Function1) new AppModuleInitializer(coreDatabaseQueries, this.$items, this.this$0, 2));
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a two-argument suspend block over CoreDatabaseQueries. invoke calls create, which copies
 * source, items and owner into a new instance and stores the queries in L$0, then runs
 * invokeSuspend. invokeSuspend rethrows a failed resume value and hands HistoryWriteBlock, with
 * the constant 1, to the queries' transaction method with false as its first argument. It returns
 * Unit.INSTANCE without suspending.
 */
package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.quatezo.SolroToCacheParameters;
import database.CoreDatabaseQueries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores a list for one SolroToCacheParameters source through HistoryWriteBlock, owned by
 * SolroToCacheImpl.
 */
public final class TwoSourceCacheUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Source, items and owner reach HistoryWriteBlock in constructor order; ThreeSourceCacheUpdate
     * uses the same order with its own types.
     */
    public final SolroToCacheParameters $source;
    public final ArrayList $items;
    public final SolroToCacheImpl this$0;

    public TwoSourceCacheUpdate(SolroToCacheParameters solroToCacheParameters, ArrayList arrayList, SolroToCacheImpl solroToCacheImpl, Continuation continuation) {
        super(2, continuation);
        this.$source = solroToCacheParameters;
        this.$items = arrayList;
        this.this$0 = solroToCacheImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TwoSourceCacheUpdate twoSourceCacheUpdate = new TwoSourceCacheUpdate(this.$source, this.$items, this.this$0, continuation);
        twoSourceCacheUpdate.L$0 = obj;
        return twoSourceCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TwoSourceCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs only after throwOnFailure, so a failed resume value never reaches the database.
        coreDatabaseQueries.transaction(false, new HistoryWriteBlock(coreDatabaseQueries, this.$source, this.$items, this.this$0, 1));
        return Unit.INSTANCE;
    }
}

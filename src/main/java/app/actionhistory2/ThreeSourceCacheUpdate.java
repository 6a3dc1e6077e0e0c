/*
 * Stores an ArrayList for one group history parameters source on behalf of a
 * GroupHistoryCacheStore, as a two-argument suspend block over CoreDatabaseQueries. create copies
 * the source, items and store into a new instance and puts the queries in L$0. invokeSuspend
 * rethrows a failed resume value. It then passes a HistoryWriteBlock built from queries, source,
 * items and store with the constant 2 to the queries' transaction method, and returns
 * Unit.INSTANCE.
 */
package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import database.CoreDatabaseQueries;
import hi.GroupHistoryCacheParametersDatabaseModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThreeSourceCacheUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final GroupHistoryCacheParametersDatabaseModel $source;
    public final ArrayList $items;
    public final GroupHistoryCacheStore this$0;

    public ThreeSourceCacheUpdate(GroupHistoryCacheParametersDatabaseModel groupHistoryCacheParameters, ArrayList arrayList, GroupHistoryCacheStore groupHistoryCacheStore, Continuation continuation) {
        super(2, continuation);
        this.$source = groupHistoryCacheParameters;
        this.$items = arrayList;
        this.this$0 = groupHistoryCacheStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThreeSourceCacheUpdate threeSourceCacheUpdate = new ThreeSourceCacheUpdate(this.$source, this.$items, this.this$0, continuation);
        threeSourceCacheUpdate.L$0 = obj;
        return threeSourceCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThreeSourceCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the trailing constant and the captured types differ from the HistoryWriteBlock call
        // in TwoSourceCacheUpdate, which passes 1.
        coreDatabaseQueries.transaction(false, new HistoryWriteBlock(coreDatabaseQueries, this.$source, this.$items, this.this$0, 2));
        return Unit.INSTANCE;
    }
}

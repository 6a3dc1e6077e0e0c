/*
 * Stores an ArrayList under a pair of String keys as a two-argument suspend block over
 * CoreDatabaseQueries, with no owning object captured. create copies both keys and the items into
 * a new instance and keeps the queries in L$0. invokeSuspend rethrows a failed resume value, then
 * runs a HistoryWriteBlock built from queries, both keys and the items through the queries'
 * transaction method, returning Unit.INSTANCE.
 */
package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import database.CoreDatabaseQueries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TwoKeyCacheUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $key1;
    public final String $key2;
    public final ArrayList $items;

    public TwoKeyCacheUpdate(String str, String str2, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$key1 = str;
        this.$key2 = str2;
        this.$items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TwoKeyCacheUpdate twoKeyCacheUpdate = new TwoKeyCacheUpdate(this.$key1, this.$key2, this.$items, continuation);
        twoKeyCacheUpdate.L$0 = obj;
        return twoKeyCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TwoKeyCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This HistoryWriteBlock constructor takes no trailing constant, unlike the source-based
        // updates that pass 1 or 2.
        coreDatabaseQueries.transaction(false, new HistoryWriteBlock(coreDatabaseQueries, this.$key1, this.$key2, this.$items));
        return Unit.INSTANCE;
    }
}

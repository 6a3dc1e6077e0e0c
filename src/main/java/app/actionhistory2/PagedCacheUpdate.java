/*
 * Stores an ArrayList of items under a String key as a two-argument suspend block over
 * CoreDatabaseQueries. Unlike the list updates, no owning object is captured, only the key and
 * items, which create copies into each new instance alongside the queries in L$0. invokeSuspend
 * packs queries, key and items into an AppModuleInitializer with the constant 7, passes it to
 * t1_2.B, then returns Unit.a.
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

public final class PagedCacheUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    /**
     * Key and items reach AppModuleInitializer unchanged, key first; neither is checked for null
     * here.
     */
    public final String $key;
    public final ArrayList $items;

    public PagedCacheUpdate(String str, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PagedCacheUpdate pagedCacheUpdate = new PagedCacheUpdate(this.$key, this.$items, continuation);
        pagedCacheUpdate.L$0 = obj;
        return pagedCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PagedCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        t1_2.B(coreDatabaseQueries, new AppModuleInitializer(coreDatabaseQueries, this.$key, this.$items, 7));
        return Unit.a;
    }
}

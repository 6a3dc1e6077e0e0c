package app.actionhistory2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import database.CoreDatabaseQueries;
import mv.Unit;
import rb.t1_2;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

/**
 * Writes a list under a pair of string keys through HistoryWriteBlock rather than
 * AppModuleInitializer.
 */
public final class TwoKeyCacheUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    public final String $key1;
    public final String $key2;
    public final ArrayList $items;

    public TwoKeyCacheUpdate(String str, String str2, ArrayList arrayList, Continuation continuation) {
        this.$key1 = str;
        this.$key2 = str2;
        this.$items = arrayList;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both keys keep their order when copied. Swapping $key1 and $key2 still compiles but
        // changes what reaches the write block.
        TwoKeyCacheUpdate twoKeyCacheUpdate = new TwoKeyCacheUpdate(this.$key1, this.$key2, this.$items, continuation);
        twoKeyCacheUpdate.L$0 = obj;
        return twoKeyCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TwoKeyCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // No trailing number here: this constructor takes only the receiver, both keys and the
        // list.
        t1_2.B(coreDatabaseQueries, new HistoryWriteBlock(coreDatabaseQueries, this.$key1, this.$key2, this.$items));
        return Unit.a;
    }
}

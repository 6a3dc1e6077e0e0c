/*
 * Writes one UserAuthorizationDataDatabaseModel for a DatabaseJsonHolder, as a two-argument
 * suspend block over CoreDatabaseQueries. create copies the holder and model into a fresh instance
 * and keeps the queries in L$0. invokeSuspend wraps queries, holder and model in an
 * AppModuleInitializer with the constant 6. It hands that to the queries' transaction method with
 * false as the first argument, then returns Unit.INSTANCE.
 */
package app.actionhistory2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import database.authorization.UserAuthorizationDataDatabaseModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReplaceCacheItemUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final DatabaseJsonHolder this$0;
    public final UserAuthorizationDataDatabaseModel $request;

    public ReplaceCacheItemUpdate(DatabaseJsonHolder databaseJsonHolder, UserAuthorizationDataDatabaseModel userAuthorizationDataDatabaseModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = databaseJsonHolder;
        this.$request = userAuthorizationDataDatabaseModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceCacheItemUpdate replaceCacheItemUpdate = new ReplaceCacheItemUpdate(this.this$0, this.$request, continuation);
        replaceCacheItemUpdate.L$0 = obj;
        return replaceCacheItemUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceCacheItemUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result, so no transaction is started after an
        // upstream error.
        kotlin.ResultKt.throwOnFailure(obj);
        coreDatabaseQueries.transaction(false, (Function1) new AppModuleInitializer(coreDatabaseQueries, this.this$0, this.$request, 6));
        return Unit.INSTANCE;
    }
}

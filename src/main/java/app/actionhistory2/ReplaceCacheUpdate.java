/*
 * Runs as a two-argument suspend block whose first argument is the CoreDatabaseQueries. invoke
 * calls create, which copies the repository and model into a new instance and puts the queries in
 * L$0, then runs invokeSuspend on Unit.INSTANCE. invokeSuspend rethrows a failed resume value. It
 * then passes an AppModuleInitializer built from queries, repository and model with the constant 5
 * to the queries' transaction method, and returns Unit.INSTANCE without suspending.
 */
package app.actionhistory2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import model.companion.UserAuthorizationCodeDataDatabaseModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Writes one UserAuthorizationCodeDataDatabaseModel on behalf of a SolroToRepository. The
 * owner comes before the model, unlike in the list updates.
 */
public final class ReplaceCacheUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * invoke casts its first argument to CoreDatabaseQueries before create stores it here, so any
     * other type fails there with ClassCastException.
     */
    public Object L$0;
    public final SolroToRepository this$0;
    public final UserAuthorizationCodeDataDatabaseModel $request;

    public ReplaceCacheUpdate(SolroToRepository solroToRepository, UserAuthorizationCodeDataDatabaseModel userAuthorizationCodeDataDatabaseModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = solroToRepository;
        this.$request = userAuthorizationCodeDataDatabaseModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceCacheUpdate replaceCacheUpdate = new ReplaceCacheUpdate(this.this$0, this.$request, continuation);
        replaceCacheUpdate.L$0 = obj;
        return replaceCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        coreDatabaseQueries.transaction(false, (Function1) new AppModuleInitializer(coreDatabaseQueries, this.this$0, this.$request, 5));
        return Unit.INSTANCE;
    }
}

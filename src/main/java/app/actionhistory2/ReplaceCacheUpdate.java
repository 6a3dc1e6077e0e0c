package app.actionhistory2;

import kotlin.jvm.functions.Function2;

import app.common.coroutine.Continuation;
import app.di2.AppModuleInitializer;
import database.CoreDatabaseQueries;
import model.companion.UserAuthorizationCodeDataDatabaseModel;
import mv.Unit;
import rb.t1_2;
import rv.CoroutineSingletons;
import sv.SuspendLambda;
import app.notifications.history.SideSheetEdgeHelper;

/**
 * Writes one UserAuthorizationCodeDataDatabaseModel on behalf of a SolroToRepository. The
 * owner comes before the model, unlike in the list updates.
 */
public final class ReplaceCacheUpdate extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SolroToRepository this$0;
    public final UserAuthorizationCodeDataDatabaseModel $request;

    public ReplaceCacheUpdate(SolroToRepository solroToRepository, UserAuthorizationCodeDataDatabaseModel userAuthorizationCodeDataDatabaseModel, Continuation continuation) {
        this.this$0 = solroToRepository;
        this.$request = userAuthorizationCodeDataDatabaseModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReplaceCacheUpdate replaceCacheUpdate = new ReplaceCacheUpdate(this.this$0, this.$request, continuation);
        replaceCacheUpdate.L$0 = obj;
        return replaceCacheUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If the first argument is not a CoreDatabaseQueries, this fails with ClassCastException
        // before any write.
        return ((ReplaceCacheUpdate) create((CoreDatabaseQueries) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoreDatabaseQueries coreDatabaseQueries = (CoreDatabaseQueries) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SideSheetEdgeHelper.throwIfFailure(obj);
        // The owner-then-request order and the trailing 5 go together. ReplaceCacheItemUpdate uses
        // the same order with 6.
        t1_2.B(coreDatabaseQueries, new AppModuleInitializer(coreDatabaseQueries, this.this$0, this.$request, 5));
        return Unit.a;
    }
}

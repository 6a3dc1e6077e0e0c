/*
 * KodeinBindings is a single function object whose integer kind picks which lambda invoke runs, so
 * one class can serve as many distinct binding callbacks for Kodein-style modules. Kind 7 is a
 * module-definition block: it receives a ModuleBuilder and registers TypedBinding entries that
 * pair each use-case type with a creator, which is another KodeinBindings, UseCaseBindings or
 * FeatureBindings carrying its own kind number. When one of this class's creators is later invoked
 * with a BindingScope, branches 8 through 28 and the else branch look up one store or repository
 * through direct() and wrap it in the matching use case. Kinds 1, 2 and 3 form a chain that
 * registers a JsonCodec singleton whose creator configures a JsonConfig. The remaining kinds
 * return a constant or forward their argument.
 */
package app.di2

import account.ClearProfileUseCase
import account.GetAccountStateUseCase
import account.GetAccountUseCase
import account.GetBalanceSettingsUseCase
import account.GetProfileUseCase
import account.ObserveAccountUseCase
import account.SaveBalanceSettingsUseCase
import account.UpdateAccountUseCase
import account.UpdateProfileUseCase
import android.view.inputmethod.InputMethodSubtype
import billing.GetBillingUseCase
import billing.UpdateBillingUseCase
import binding.SingleBinding
import binding.TypedBinding
import bindings.FeatureBindings
import bindings.UseCaseBindings
import catalog.ClearCatalogUseCase
import catalog.FilterCatalogUseCase
import catalog.GetCatalogUseCase
import catalog.ObserveCatalogUseCase
import catalog.RefreshCatalogUseCase
import catalog.SearchCatalogUseCase
import catalog.SortCatalogUseCase
import com.startapp.sdk.internal.x9_2
import events.ClearEventsUseCase
import events.DeleteEventUseCase
import events.GetEventsUseCase
import events.ObserveEventsUseCase
import events.RefreshEventsUseCase
import events.SaveEventUseCase
import events.UpdateEventUseCase
import factory.JsonFactory
import favorites.AddFavoriteUseCase
import favorites.ClearFavoritesUseCase
import favorites.GetFavoritesUseCase
import favorites.ObserveFavoritesUseCase
import favorites.RefreshFavoritesUseCase
import favorites.RemoveFavoriteUseCase
import favorites.UpdateFavoriteUseCase
import history.ClearHistoryUseCase
import history.GetHistoryUseCase
import history.ObserveHistoryUseCase
import history.SaveHistoryUseCase
import images.GetImagesUseCase
import jobs.GetJobsUseCase
import jobs.ObserveJobsUseCase
import jobs.UpdateJobUseCase
import lists.AddListItemUseCase
import lists.ClearListUseCase
import lists.FilterListUseCase
import lists.GetListUseCase
import lists.MoveListItemUseCase
import lists.ObserveListUseCase
import lists.RefreshListUseCase
import lists.RemoveListItemUseCase
import lists.SortListUseCase
import lists.UpdateListItemUseCase
import messages.GetMessagesUseCase
import messages.ObserveMessagesUseCase
import messages.SendMessageUseCase
import module.ModuleBuilder
import notifications.GetNotificationsUseCase
import orders.ClearOrdersUseCase
import orders.GetOrdersUseCase
import orders.ObserveOrdersUseCase
import orders.SaveOrderUseCase
import orders.UpdateOrderUseCase
import org.kodein.type.generic
import payments.GetPaymentsUseCase
import permissions.GetPermissionsUseCase
import permissions.UpdatePermissionsUseCase
import query.GetQueryUseCase
import query.SaveQueryUseCase
import repo.AccountRepository
import repo.JobRepository
import repo.ListRepository
import repo.ProfileRepository
import repo.QueryRepository
import repo.TaskRepository
import reports.GetReportsUseCase
import reports.ObserveReportsUseCase
import reports.SendReportUseCase
import scope.BindingScope
import serialization.JsonCodec
import serialization.JsonConfig
import settings.BalanceSettings
import store.AccountStore
import store.JobStore
import store.ListStore
import store.OrderStore
import store.TaskStore
import subscriptions.GetSubscriptionsUseCase
import subscriptions.ObserveSubscriptionsUseCase
import subscriptions.UpdateSubscriptionUseCase
import tasks.GetTasksUseCase
import tasks.ObserveTasksUseCase
import tasks.UpdateTaskUseCase
import variance.Checks

/**
 * Binding lambdas of the DI modules, selected by [kind].
 */
class KodeinBindings(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Builds GetAccountStateUseCase for kind 27. The argument must be the BindingScope passed to a
     * creator, and direct() gives the lookup that fetches the AccountStore the use case wraps. Any
     * other argument, null included, makes the cast throw.
     */
    private fun createAccountStateUseCase(o: Any?): Any? {
        val direct = (o as BindingScope).direct()
        // Every lookup in this class passes null as the second argument of instance and casts the
        // result back to the requested type.
        val store = direct.instance(generic<AccountStore>(), null) as AccountStore
        return GetAccountStateUseCase(store)
    }

    /**
     * Follows the same pattern as the helper above, for kind 28: it resolves BalanceSettings from
     * the scope and hands it to GetBalanceSettingsUseCase.
     */
    private fun createBalanceSettingsUseCase(o: Any?): Any? {
        val direct = (o as BindingScope).direct()
        val settings = direct.instance(generic<BalanceSettings>(), null) as BalanceSettings
        return GetBalanceSettingsUseCase(settings)
    }

    /**
     * Dispatches on kind, and the value of the chosen branch is the return value. Kinds with no
     * explicit case, such as 29 or any negative or larger number, fall into else. A creator built
     * with such a number therefore produces ObserveListUseCase when it is given a BindingScope.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        // constant singleton value
        0 -> 236
        // Registers the JsonCodec binding on the module builder. The creator KodeinBindings(2) is
        // only constructed here and handed to SingleBinding, which decides when to call it.
        1 -> {
            val builder = o as ModuleBuilder
            val creator = KodeinBindings(2)
            val jsonFactory = JsonFactory(24)
            val contextType = builder.contextType
            builder.bind(null, SingleBinding(jsonFactory, contextType, generic<JsonCodec>(), creator))
            // Unit is returned explicitly because invoke must yield Any?, and a registration block
            // has no result of its own.
            Unit
        }
        // Acts as the creator for the JsonCodec singleton. It ignores its argument and returns
        // whatever Checks.create yields when given KodeinBindings(3), whose branch expects a
        // JsonConfig.
        2 -> Checks.create(KodeinBindings(3))
        // This configuration block is handed on by kind 2. It changes the received JsonConfig in
        // place rather than building a new one, so the caller must read that same object
        // afterwards.
        3 -> {
            val config = o as JsonConfig
            // Unknown keys are accepted, while input coercion and explicit nulls are both switched
            // off. Changing any of these three flags alters the configuration that every JsonCodec
            // created through this chain receives.
            config.ignoreUnknownKeys = true
            config.coerceInputValues = false
            config.explicitNulls = false
            Unit
        }
        // Kinds 4 to 6 only cast the argument and forward it, returning the call's result
        // unchanged. A wrong argument type makes the cast throw before the call is reached.
        4 -> x9_2.a(o as InputMethodSubtype)
        5 -> x9_2.b(o as InputMethodSubtype)
        // Here the argument must be a String, which selects the String overload of a rather than
        // the InputMethodSubtype one used by kind 4.
        6 -> x9_2.a(o as String)
        7 -> {
            val builder = o as ModuleBuilder
            // The context type is read once and shared by every TypedBinding below, so all these
            // use cases are registered against the same context.
            val contextType = builder.contextType
            // Each entry pairs a use-case type with a creator, and the creator's kind must reach a
            // branch that builds that exact type. For example, KodeinBindings(18) reaches the
            // branch that resolves QueryRepository and returns SaveQueryUseCase. A number pointing
            // at a different branch would return an object of another type than the one registered
            // here.
            builder.bind(null, TypedBinding(contextType, generic<SaveQueryUseCase>(), KodeinBindings(18)))
            builder.bind(null, TypedBinding(contextType, generic<GetQueryUseCase>(), KodeinBindings(10)))
            builder.bind(null, TypedBinding(contextType, generic<ClearListUseCase>(), KodeinBindings(22)))
            // Numbers given to UseCaseBindings and FeatureBindings select branches in those
            // classes, not in this one. UseCaseBindings(4) and KodeinBindings(4) are unrelated.
            builder.bind(null, TypedBinding(contextType, generic<GetPaymentsUseCase>(), UseCaseBindings(4)))
            builder.bind(null, TypedBinding(contextType, generic<AddListItemUseCase>(), UseCaseBindings(16)))
            builder.bind(null, TypedBinding(contextType, generic<RemoveListItemUseCase>(), UseCaseBindings(28)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateListItemUseCase>(), FeatureBindings(10)))
            builder.bind(null, TypedBinding(contextType, generic<MoveListItemUseCase>(), FeatureBindings(15)))
            builder.bind(null, TypedBinding(contextType, generic<SortListUseCase>(), FeatureBindings(16)))
            builder.bind(null, TypedBinding(contextType, generic<FilterListUseCase>(), FeatureBindings(17)))
            // ObserveListUseCase is registered with kind 29, which has no explicit case, so the
            // else branch at the end of invoke serves this creator.
            builder.bind(null, TypedBinding(contextType, generic<ObserveListUseCase>(), KodeinBindings(29)))
            builder.bind(null, TypedBinding(contextType, generic<RefreshListUseCase>(), UseCaseBindings(10)))
            builder.bind(null, TypedBinding(contextType, generic<GetMessagesUseCase>(), UseCaseBindings(21)))
            builder.bind(null, TypedBinding(contextType, generic<GetNotificationsUseCase>(), FeatureBindings(2)))
            builder.bind(null, TypedBinding(contextType, generic<SendMessageUseCase>(), FeatureBindings(13)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveMessagesUseCase>(), FeatureBindings(18)))
            builder.bind(null, TypedBinding(contextType, generic<SaveOrderUseCase>(), FeatureBindings(19)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateOrderUseCase>(), FeatureBindings(20)))
            builder.bind(null, TypedBinding(contextType, generic<GetOrdersUseCase>(), KodeinBindings(8)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveOrdersUseCase>(), KodeinBindings(9)))
            builder.bind(null, TypedBinding(contextType, generic<ClearOrdersUseCase>(), KodeinBindings(11)))
            builder.bind(null, TypedBinding(contextType, generic<GetListUseCase>(), KodeinBindings(12)))
            builder.bind(null, TypedBinding(contextType, generic<GetTasksUseCase>(), KodeinBindings(13)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveTasksUseCase>(), KodeinBindings(14)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateTaskUseCase>(), KodeinBindings(15)))
            builder.bind(null, TypedBinding(contextType, generic<GetJobsUseCase>(), KodeinBindings(16)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveJobsUseCase>(), KodeinBindings(17)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateJobUseCase>(), KodeinBindings(19)))
            builder.bind(null, TypedBinding(contextType, generic<GetAccountUseCase>(), KodeinBindings(20)))
            builder.bind(null, TypedBinding(contextType, generic<ClearProfileUseCase>(), KodeinBindings(21)))
            builder.bind(null, TypedBinding(contextType, generic<GetProfileUseCase>(), KodeinBindings(23)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateProfileUseCase>(), KodeinBindings(24)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveAccountUseCase>(), KodeinBindings(25)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateAccountUseCase>(), KodeinBindings(26)))
            builder.bind(null, TypedBinding(contextType, generic<GetAccountStateUseCase>(), KodeinBindings(27)))
            builder.bind(null, TypedBinding(contextType, generic<GetBalanceSettingsUseCase>(), KodeinBindings(28)))
            builder.bind(null, TypedBinding(contextType, generic<SaveBalanceSettingsUseCase>(), UseCaseBindings(0)))
            builder.bind(null, TypedBinding(contextType, generic<GetCatalogUseCase>(), UseCaseBindings(1)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveCatalogUseCase>(), UseCaseBindings(2)))
            builder.bind(null, TypedBinding(contextType, generic<RefreshCatalogUseCase>(), UseCaseBindings(3)))
            builder.bind(null, TypedBinding(contextType, generic<SearchCatalogUseCase>(), UseCaseBindings(5)))
            builder.bind(null, TypedBinding(contextType, generic<FilterCatalogUseCase>(), UseCaseBindings(6)))
            builder.bind(null, TypedBinding(contextType, generic<SortCatalogUseCase>(), UseCaseBindings(7)))
            builder.bind(null, TypedBinding(contextType, generic<ClearCatalogUseCase>(), UseCaseBindings(8)))
            builder.bind(null, TypedBinding(contextType, generic<GetEventsUseCase>(), UseCaseBindings(9)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveEventsUseCase>(), UseCaseBindings(11)))
            builder.bind(null, TypedBinding(contextType, generic<RefreshEventsUseCase>(), UseCaseBindings(12)))
            builder.bind(null, TypedBinding(contextType, generic<SaveEventUseCase>(), UseCaseBindings(13)))
            builder.bind(null, TypedBinding(contextType, generic<DeleteEventUseCase>(), UseCaseBindings(14)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateEventUseCase>(), UseCaseBindings(15)))
            builder.bind(null, TypedBinding(contextType, generic<ClearEventsUseCase>(), UseCaseBindings(17)))
            builder.bind(null, TypedBinding(contextType, generic<GetFavoritesUseCase>(), UseCaseBindings(18)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveFavoritesUseCase>(), UseCaseBindings(19)))
            builder.bind(null, TypedBinding(contextType, generic<RefreshFavoritesUseCase>(), UseCaseBindings(20)))
            builder.bind(null, TypedBinding(contextType, generic<AddFavoriteUseCase>(), UseCaseBindings(22)))
            builder.bind(null, TypedBinding(contextType, generic<RemoveFavoriteUseCase>(), UseCaseBindings(23)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateFavoriteUseCase>(), UseCaseBindings(24)))
            builder.bind(null, TypedBinding(contextType, generic<ClearFavoritesUseCase>(), UseCaseBindings(25)))
            builder.bind(null, TypedBinding(contextType, generic<GetBillingUseCase>(), UseCaseBindings(26)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateBillingUseCase>(), UseCaseBindings(27)))
            builder.bind(null, TypedBinding(contextType, generic<GetHistoryUseCase>(), UseCaseBindings(29)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveHistoryUseCase>(), FeatureBindings(0)))
            builder.bind(null, TypedBinding(contextType, generic<SaveHistoryUseCase>(), FeatureBindings(1)))
            builder.bind(null, TypedBinding(contextType, generic<ClearHistoryUseCase>(), FeatureBindings(3)))
            builder.bind(null, TypedBinding(contextType, generic<GetPermissionsUseCase>(), FeatureBindings(4)))
            builder.bind(null, TypedBinding(contextType, generic<UpdatePermissionsUseCase>(), FeatureBindings(5)))
            builder.bind(null, TypedBinding(contextType, generic<GetSubscriptionsUseCase>(), FeatureBindings(6)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveSubscriptionsUseCase>(), FeatureBindings(7)))
            builder.bind(null, TypedBinding(contextType, generic<UpdateSubscriptionUseCase>(), FeatureBindings(8)))
            builder.bind(null, TypedBinding(contextType, generic<GetReportsUseCase>(), FeatureBindings(9)))
            builder.bind(null, TypedBinding(contextType, generic<ObserveReportsUseCase>(), FeatureBindings(11)))
            builder.bind(null, TypedBinding(contextType, generic<SendReportUseCase>(), FeatureBindings(12)))
            builder.bind(null, TypedBinding(contextType, generic<GetImagesUseCase>(), FeatureBindings(14)))
            // As with kind 1, this branch only registers bindings and invokes none of the creators
            // it passes in.
            Unit
        }
        // Kinds 8 to 26 share one shape: cast the argument to BindingScope, resolve one
        // dependency, and pass it to the use-case constructor. Kinds 8, 9 and 11 each resolve
        // OrderStore separately, so whether they share one store instance depends on how
        // OrderStore itself is bound.
        8 -> {
            // The class keeps no state besides kind, so nothing resolved here is cached between
            // calls, and each creation performs its own lookup.
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<OrderStore>(), null) as OrderStore
            GetOrdersUseCase(store)
        }
        9 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<OrderStore>(), null) as OrderStore
            ObserveOrdersUseCase(store)
        }
        // GetQueryUseCase here and SaveQueryUseCase in kind 18 both depend on QueryRepository.
        10 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<QueryRepository>(), null) as QueryRepository
            GetQueryUseCase(repository)
        }
        11 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<OrderStore>(), null) as OrderStore
            ClearOrdersUseCase(store)
        }
        // GetListUseCase takes ListRepository, while ObserveListUseCase in the else branch takes
        // ListStore. Both types must be bound for these two use cases to be created.
        12 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<ListRepository>(), null) as ListRepository
            GetListUseCase(repository)
        }
        // Task use cases split the same way: the getter takes TaskRepository, while kinds 14 and
        // 15 take TaskStore.
        13 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<TaskRepository>(), null) as TaskRepository
            GetTasksUseCase(repository)
        }
        14 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<TaskStore>(), null) as TaskStore
            ObserveTasksUseCase(store)
        }
        15 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<TaskStore>(), null) as TaskStore
            UpdateTaskUseCase(store)
        }
        // Jobs follow the task pattern: GetJobsUseCase takes JobRepository, while kinds 17 and 19
        // take JobStore.
        16 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<JobRepository>(), null) as JobRepository
            GetJobsUseCase(repository)
        }
        17 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<JobStore>(), null) as JobStore
            ObserveJobsUseCase(store)
        }
        18 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<QueryRepository>(), null) as QueryRepository
            SaveQueryUseCase(repository)
        }
        19 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<JobStore>(), null) as JobStore
            UpdateJobUseCase(store)
        }
        // Kind 20 uses AccountRepository, whereas kinds 25, 26 and 27 wrap AccountStore.
        20 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<AccountRepository>(), null) as AccountRepository
            GetAccountUseCase(repository)
        }
        21 -> {
            val direct = (o as BindingScope).direct()
            // the repository is resolved but not kept by the use case
            direct.instance(generic<ProfileRepository>(), null) as ProfileRepository
            ClearProfileUseCase()
        }
        22 -> {
            val direct = (o as BindingScope).direct()
            // the repository is resolved but not kept by the use case
            direct.instance(generic<ListRepository>(), null) as ListRepository
            ClearListUseCase()
        }
        // Kinds 23 and 24 each resolve ProfileRepository in their own call, so one lookup happens
        // for every use case created.
        23 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<ProfileRepository>(), null) as ProfileRepository
            GetProfileUseCase(repository)
        }
        24 -> {
            val direct = (o as BindingScope).direct()
            val repository = direct.instance(generic<ProfileRepository>(), null) as ProfileRepository
            UpdateProfileUseCase(repository)
        }
        25 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<AccountStore>(), null) as AccountStore
            ObserveAccountUseCase(store)
        }
        26 -> {
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<AccountStore>(), null) as AccountStore
            UpdateAccountUseCase(store)
        }
        // Kinds 27 and 28 delegate to the private helpers, which build their use cases the same
        // way as the inline branches.
        27 -> createAccountStateUseCase(o)
        28 -> createBalanceSettingsUseCase(o)
        else -> {
            // This branch is reached by kind 29, the creator registered for ObserveListUseCase,
            // and by any kind not matched above. The argument must still be a BindingScope, or the
            // cast throws.
            val direct = (o as BindingScope).direct()
            val store = direct.instance(generic<ListStore>(), null) as ListStore
            ObserveListUseCase(store)
        }
    }
}

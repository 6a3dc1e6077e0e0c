/*
 * Turns an integer kind into one object-building routine: invoke casts its two untyped arguments
 * to the types that kind expects, takes collaborators from the scope by type token, and returns a
 * controller, a view model, a helper object or the application's DependencyHolder. Most controller
 * cases share one shape: an I/O dispatcher, an ordered group of use cases, a numbered Reducers or
 * ListReducers, shared controllers and the caller's params; the list features then hand collectors
 * and the controller's own scope to az.e0_2.y before returning. Case 28 hashes the signing
 * certificates and builds the container, wrapping it in a DependencyHolder, the type cases 0 and
 * 18 request from their scope. The only state is the immutable kind, so an instance takes the same
 * branch on every call.
 */
package app.di9

import accounts.AccountsController
import accounts.AccountsParams
import accountsusecase.GetAccountUseCase
import accountsusecase.LoadAccountTargetsUseCase
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.util.Base64
import badges.BadgeController
import catalogdata.CatalogCache
import catalogdata.CatalogLoader
import com.ru.notifications.vk.core.model.target.TargetModel
import comments.CommentsController
import commentsdata.CommentsCache
import commentsdata.CommentsCounter
import commentsdata.CommentsLoader
import commentsdata.CommentsRemover
import commentsdata.CommentsStore
import commentsdata.CommentsUpdater
import communities.CommunitiesController
import communities.CommunitiesParams
import communitiesdata.CommunitiesCache
import communitiesdata.CommunitiesLoader
import communitiesdata.CommunitiesStore
import communitiesusecase.GetCommunitiesUseCase
import communitiesusecase.LoadCommunitiesUseCase
import communitiesusecase.SubscribeCommunityUseCase
import account.data.AuthorizationController
import controllers.ConnectivityController
import controllers.TaskController
import crashlytics.CrashlyticsController
import dialogs.DialogsViewModel
import friends.FriendsController
import friends.FriendsParams
import friendsdata.FriendsCache
import friendsdata.FriendsCounter
import friendsdata.FriendsLoader
import friendsdata.FriendsRemover
import friendsdata.FriendsStore
import friendsusecase.GetFriendsUseCase
import friendsusecase.LoadFriendsUseCase
import friendsusecase.RemoveFriendUseCase
import groups.GroupsController
import groups.GroupsParams
import groupsdata.GroupsCache
import groupsdata.GroupsLoader
import groupsdata.GroupsStore
import groupsusecase.GetGroupsUseCase
import groupsusecase.LeaveGroupUseCase
import groupsusecase.LoadGroupsUseCase
import history.HistoryController
import history.HistoryParams
import historydata.HistoryCache
import historydata.HistoryLoader
import historydata.HistoryStore
import historyusecase.ClearHistoryUseCase
import historyusecase.GetHistoryUseCase
import historyusecase.LoadHistoryUseCase
import historyusecase.RefreshHistoryUseCase
import injection.DependencyHolder
import injection.MessagesArgProvider
import java.security.MessageDigest
import likes.LikesController
import likes.ListReducers
import likesdata.LikesCache
import likesdata.LikesCounter
import likesdata.LikesLoader
import likesdata.LikesRemover
import likesdata.LikesStore
import likesdata.LikesUpdater
import listargs.ListArgProvider
import listdata.ListCache
import listdata.ListCounter
import listdata.ListLoader
import listdata.ListRemover
import listdata.ListStore
import listdata.ListUpdater
import listparams.ListParams
import listparams.ListState
import listusecase.GetCachedListUseCase
import listusecase.LoadListPageUseCase
import listusecase.SyncListUseCase
import mentions.MentionsController
import mentionsdata.MentionsCache
import mentionsdata.MentionsCounter
import mentionsdata.MentionsFilter
import mentionsdata.MentionsLoader
import mentionsdata.MentionsReadMarker
import mentionsdata.MentionsRemover
import mentionsdata.MentionsStore
import mentionsdata.MentionsUpdater
import mentionsusecase.SyncMentionsUseCase
import mentionsusecase.UpdateMentionsUseCase
import messages.MessagesController
import messages.MessagesParams
import messagesdata.MessagesCache
import messagesdata.MessagesStore
import messagesremote.MessagesApi
import messagesusecase.ClearMessagesUseCase
import messagesusecase.GetMessagesUseCase
import messagesusecase.LoadMessagesUseCase
import messagesusecase.RefreshMessagesUseCase
import modules.AppModule
import notifications.settings.NotificationSettingsController
import org.kodein.type.generic
import profile.ProfileController
import profile.ProfileParams
import profiledata.ProfileEditor
import profiledata.ProfileRepository
import profileusecase.LoadProfileUseCase
import profileusecase.ProfileActionUseCase
import profileusecase.UpdateProfileUseCase
import reducers.Reducers
import reposts.RepostsController
import repostsdata.RepostsCache
import repostsdata.RepostsCounter
import repostsdata.RepostsLoader
import repostsdata.RepostsRemover
import repostsdata.RepostsStore
import repostsdata.RepostsUpdater
import search.SearchController
import search.SearchParams
import searchusecase.SearchUseCase
import settings.SettingsViewModel
import subscriptionsdata.SubscriptionLoader
import subscriptionsdata.SubscriptionRepository
import targetdetails.TargetDetailsViewModel
import targets.TargetsController
import targets.TargetsParams
import targetsdata.TargetCreator
import targetsdata.TargetEditor
import targetsdata.TargetRemover
import targetsdata.TargetValidator
import targetsdata.TargetsCache
import targetsdata.TargetsCounter
import targetsdata.TargetsSource
import targetsdata.TargetsStore
import targetsdata.UserDetailsLoader
import targetsremote.TargetsApi
import targetsusecase.AddTargetUseCase
import targetsusecase.CountTargetsUseCase
import targetsusecase.GetTargetsUseCase
import targetsusecase.LoadTargetsUseCase
import targetsusecase.ObserveTargetsUseCase
import targetsusecase.RefreshTargetsUseCase
import targetsusecase.RemoveTargetUseCase
import targetsusecase.UpdateTargetUseCase
import usecase.UseCase
import userdata.UserDetailedGetCacheUseCase
import userdetails.UserDetailsController
import userdetails.UserDetailsParams
import userdetailsusecase.GetUserDetailsUseCase
import userdetailsusecase.LoadUserDetailsUseCase

/**
 * Binding bodies of the DI modules; [kind] selects which definition this instance builds.
 */
class ServiceFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped and every branch casts them at once, so a caller that pairs a
     * kind with the wrong argument types gets a ClassCastException from the first cast, not a
     * null. Some branches ignore one or both arguments; cases 22, 23 and 26 read neither. The
     * return type is Any? because the branches build unrelated types, and the caller must cast the
     * result to whatever that kind produces.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 through 28 each have their own branch; every other value, including negatives,
        // falls through to the final else and yields a SettingsViewModel rather than failing.
        return when (kind) {
            // Builds a MessagesController from the container kept in DependencyHolder, not by
            // calling its constructor here; case 11 holds the constructor call for
            // MessagesController.
            0 -> {
                val scope = p1 as n10.a_2
                val parameters = p2 as k10.a_2
                // The holder comes from the scope under its class with two null arguments; the
                // cast fails if the value returned is not a DependencyHolder.
                val holder = scope.a(DependencyHolder::class, null, null) as DependencyHolder
                // The parameter values are positional: index 0 must be a Number and index 1 a
                // List, so a shorter list or other types fail at the index or the cast.
                val values = parameters.a
                // Going through Number accepts any boxed numeric type and truncates it to Int, so
                // a Long of 7 and an Int of 7 both give 7.
                val count = (values[0] as Number).toInt()
                val items = values[1] as List<*>
                val di = holder.di
                // The third constructor argument is fixed at 0 here, while the count and list come
                // straight from the caller.
                val argProvider = MessagesArgProvider(count, items, 0)
                // The di from the holder and the two type tokens for MessagesParams and
                // MessagesController go to u5.a_2.b, and element 17 of
                // DependencyHolder.delegatedProperties is passed to s; case 18 follows the same
                // pattern with element 25 and RepostsController, so the token pair and the index
                // travel together when this is changed.
                u5.a_2.b(di, generic<MessagesParams>(), generic<MessagesController>(), argProvider)
                    .s(null, DependencyHolder.delegatedProperties[17]).value as MessagesController
            }
            // Same parameter layout as case 0, a Number and then a List, but the view model is
            // constructed directly instead of through the container.
            1 -> {
                val scope = p1 as n10.a_2
                val parameters = p2 as k10.a_2
                // The first constructor argument comes from com.bumptech.glide.g_2.c applied to
                // the scope; cases 19 and the final else use the same call for their first
                // argument.
                val application = com.bumptech.glide.g_2.c(scope)
                val values = parameters.a
                val count = (values[0] as Number).toInt()
                val items = values[1] as List<*>
                // Argument order matches the parameter order: value from the scope, then the
                // truncated count, then the unchecked list.
                DialogsViewModel(application, count, items)
            }
            2 -> {
                // Joins coroutine context elements into a readable list
                val acc = p1 as String
                // Only the accumulator is checked to be a String; the element is cast to qv.f_2
                // but then only its toString is used.
                val element = p2 as qv.f_2
                // The empty accumulator marks the first step, so no separator is written before
                // the first element: folding elements X and Y from an empty start gives "X" and
                // then "X, Y". A blank-looking but non-empty accumulator still gets the separator.
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            3 -> {
                // Adds an element to a coroutine context, keeping the continuation interceptor last
                val acc = p1 as qv.h
                val element = p2 as qv.f_2
                var result: qv.h = element
                // Removing the element's own key first means an element whose key is already
                // present replaces the old one rather than appearing twice.
                val removed = acc.minusKey(element.key)
                val empty = qv.i_2.b
                // Identity comparison against the shared empty instance qv.i_2.b: when nothing is
                // left after the removal, the element alone is returned, for example adding B to a
                // context that only held B's key.
                if (removed !== empty) {
                    val interceptorKey = qv.d_2.b
                    // Looks up the entry under the interceptor key qv.d_2.b in what remains; a
                    // null means there is nothing to move.
                    val interceptor = removed.get(interceptorKey) as qv.e_2?
                    if (interceptor == null) {
                        // Without an interceptor, the element is paired in front of the remainder
                        // with qv.b_2, the element being the first argument.
                        result = qv.b_2(element, removed)
                    } else {
                        // With an interceptor present it is taken out of the remainder so it can
                        // be placed outermost instead of being buried inside.
                        val left = removed.minusKey(interceptorKey)
                        // Checks whether the interceptor was the only entry left.
                        result = if (left === empty) {
                            // Only the interceptor remained: with an accumulator holding just
                            // interceptor I, adding B gives qv.b_2(I, B).
                            qv.b_2(interceptor, result)
                        } else {
                            // Other entries remain: an accumulator holding A and interceptor I,
                            // adding B, gives removed with A and I, left holding A, and the result
                            // qv.b_2(I, qv.b_2(B, left)), so the interceptor stays the outermost
                            // first argument.
                            qv.b_2(interceptor, qv.b_2(element, left))
                        }
                    }
                }
                // The branch's value is whichever combination was chosen above, or the bare
                // element when the removal left nothing.
                result
            }
            // Builds the controller for user details; params is the typed UserDetailsParams object
            // and is passed last to the constructor.
            4 -> {
                val scope = p1 as s00.a_2
                val params = p2 as UserDetailsParams
                val directDI = scope.a
                // Every controller case first takes the dispatcher by the az.x_2 token and passes
                // it as the first constructor argument.
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                directDI.a(generic<UserDetailedGetCacheUseCase>(), null) as UserDetailedGetCacheUseCase
                directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Two use cases go into the array passed to nv.p_2.R, in this order: the
                // dependency-free get case, then the loader that also takes connectivity and crash
                // reporting.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetUserDetailsUseCase(),
                        LoadUserDetailsUseCase(
                            directDI.a(generic<UserDetailsLoader>(), null) as UserDetailsLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Each Reducers case in this method passes its own integer (3, 10, 8, 2, 11, 5, 6,
                // 4, 9 and 7 across the controller cases), and no two share one.
                val reducers = Reducers(3)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val badgeController = directDI.a(generic<BadgeController>(), null) as BadgeController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // This controller takes the task and badge controllers between authorization and
                // crash reporting, an order that differs from most other controllers here.
                UserDetailsController(
                    ioDispatcher, useCases, reducers, authorizationController, taskController,
                    badgeController, crashlyticsController, params
                )
            }
            // Builds the likes list controller; it shares its layout with cases 10 and 14 for
            // reposts and comments, differing only in the data types requested, the ListReducers
            // number and the collector classes.
            5 -> {
                val scope = p1 as s00.a_2
                val params = p2 as ListParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // Five use cases in the same slot order as the reposts and comments cases: cached
                // read, sync from loader into store, page load, sync from updater into store, sync
                // from remover into counter. Each likes-specific type is requested under its own
                // token but cast to the general list interface, so the bound instance must
                // implement that interface or the cast throws.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetCachedListUseCase(
                            directDI.a(generic<LikesCache>(), null) as ListCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<LikesLoader>(), null) as ListLoader,
                            directDI.a(generic<LikesStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadListPageUseCase(
                            directDI.a(generic<LikesLoader>(), null) as ListLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<LikesUpdater>(), null) as ListUpdater,
                            directDI.a(generic<LikesStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<LikesRemover>(), null) as ListRemover,
                            directDI.a(generic<LikesCounter>(), null) as ListCounter,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // ListReducers numbers are distinct per list feature here: 0 for likes, 1 for
                // mentions, 2 for comments, 3 for reposts.
                val reducers = ListReducers(0)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                // The notification settings controller is used twice: once for the initial state
                // and, when requested, for the settings collector below.
                val notificationSettingsController =
                    directDI.a(generic<NotificationSettingsController>(), null) as NotificationSettingsController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // The initial ListState holds whatever isEnabled returns at construction time;
                // later changes only reach the controller through the settings collector.
                val state = ListState(notificationSettingsController.isEnabled())
                // The state object is created before the controller and passed in; the collectors
                // below need the finished controller, which sets the order of these steps.
                val controller = LikesController(
                    ioDispatcher, useCases, reducers, state, authorizationController, crashlyticsController, params
                )
                // The controller's own scope is passed to az.e0_2.y with each collector, together
                // with null and the constant 3; the likes collectors take the controller first and
                // the task controller second.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    likes.TaskEventsCollector(controller, taskController, null), 3
                )
                // A second collector on the same task controller and scope, built with the same
                // argument order as the one above.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    likes.TaskResultsCollector(controller, taskController, null), 3
                )
                // The settings collector is only attached when params.observeSettings is true;
                // without it the state keeps the value read at construction.
                if (params.observeSettings) {
                    // Unlike the task collectors, the settings collector takes the settings
                    // controller first, then the controller.
                    az.e0_2.y(
                        controller.scopeHolder().scope, null,
                        likes.NotificationSettingsCollector(notificationSettingsController, controller, null), 3
                    )
                }
                // The controller is returned only after its collectors have been handed its scope.
                controller
            }
            // Search uses a single use case, so it goes through jw.r3_2.H instead of the array
            // form passed to nv.p_2.R.
            6 -> {
                val scope = p1 as s00.a_2
                val params = p2 as SearchParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // The search use case takes the subscription and catalog loaders plus
                // authorization, the same four types as the community subscribe use case in case
                // 7.
                val useCases = jw.r3_2.H(
                    SearchUseCase(
                        directDI.a(generic<SubscriptionLoader>(), null) as SubscriptionLoader,
                        directDI.a(generic<CatalogLoader>(), null) as CatalogLoader,
                        directDI.a(generic<AuthorizationController>(), null) as AuthorizationController,
                        directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                    )
                )
                // Reducers number 10 belongs to search alone in this method.
                val reducers = Reducers(10)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Common six-argument controller shape: dispatcher, use cases, reducers,
                // authorization, crash reporting, params.
                SearchController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the communities controller from four use cases that read, load and subscribe.
            7 -> {
                val scope = p1 as s00.a_2
                val params = p2 as CommunitiesParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // CatalogCache is requested for both the read and the load use case; the last two
                // entries are two separate SubscribeCommunityUseCase objects built from the same
                // four types.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetCommunitiesUseCase(
                            directDI.a(generic<CommunitiesCache>(), null) as CommunitiesCache,
                            directDI.a(generic<CatalogCache>(), null) as CatalogCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadCommunitiesUseCase(
                            directDI.a(generic<CommunitiesLoader>(), null) as CommunitiesLoader,
                            directDI.a(generic<CommunitiesStore>(), null) as CommunitiesStore,
                            directDI.a(generic<CatalogCache>(), null) as CatalogCache,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SubscribeCommunityUseCase(
                            directDI.a(generic<SubscriptionLoader>(), null) as SubscriptionLoader,
                            directDI.a(generic<CatalogLoader>(), null) as CatalogLoader,
                            directDI.a(generic<AuthorizationController>(), null) as AuthorizationController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SubscribeCommunityUseCase(
                            directDI.a(generic<SubscriptionLoader>(), null) as SubscriptionLoader,
                            directDI.a(generic<CatalogLoader>(), null) as CatalogLoader,
                            directDI.a(generic<AuthorizationController>(), null) as AuthorizationController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Reducers number 8 for communities.
                val reducers = Reducers(8)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Same six-argument shape as search, history, profile, friends and groups.
                CommunitiesController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the accounts controller from two use cases: the account read, which needs
            // only authorization, and the target loader, which also updates badges.
            8 -> {
                val scope = p1 as s00.a_2
                val params = p2 as AccountsParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // The target loader takes TargetsSource rather than the targets cache or store
                // used in case 17.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetAccountUseCase(
                            directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                        ),
                        LoadAccountTargetsUseCase(
                            directDI.a(generic<TargetsSource>(), null) as TargetsSource,
                            directDI.a(generic<BadgeController>(), null) as BadgeController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Reducers number 2 for accounts.
                val reducers = Reducers(2)
                // The task controller is requested here and passed to the constructor before
                // authorization, the reverse of the user details and messages cases.
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Constructor order for accounts: dispatcher, use cases, reducers, task,
                // authorization, crash reporting, params.
                AccountsController(
                    ioDispatcher, useCases, reducers, taskController, authorizationController,
                    crashlyticsController, params
                )
            }
            // Builds the history controller from four use cases: cached read, load into store,
            // refresh without store, and a clear case with no dependencies.
            9 -> {
                val scope = p1 as s00.a_2
                val params = p2 as HistoryParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // Load and refresh share the same HistoryLoader type; only load is given the
                // store.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetHistoryUseCase(
                            directDI.a(generic<HistoryCache>(), null) as HistoryCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadHistoryUseCase(
                            directDI.a(generic<HistoryLoader>(), null) as HistoryLoader,
                            directDI.a(generic<HistoryStore>(), null) as HistoryStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        RefreshHistoryUseCase(
                            directDI.a(generic<HistoryLoader>(), null) as HistoryLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        ClearHistoryUseCase()
                    )
                )
                // Reducers number 11 for history.
                val reducers = Reducers(11)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                HistoryController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the reposts list controller with the same five use case slots as likes and
            // comments, using repost-specific types cast to the general list interfaces.
            10 -> {
                val scope = p1 as s00.a_2
                val params = p2 as ListParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetCachedListUseCase(
                            directDI.a(generic<RepostsCache>(), null) as ListCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<RepostsLoader>(), null) as ListLoader,
                            directDI.a(generic<RepostsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadListPageUseCase(
                            directDI.a(generic<RepostsLoader>(), null) as ListLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<RepostsUpdater>(), null) as ListUpdater,
                            directDI.a(generic<RepostsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<RepostsRemover>(), null) as ListRemover,
                            directDI.a(generic<RepostsCounter>(), null) as ListCounter,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // ListReducers number 3 is the reposts variant.
                val reducers = ListReducers(3)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val notificationSettingsController =
                    directDI.a(generic<NotificationSettingsController>(), null) as NotificationSettingsController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Initial state again comes from the settings controller at construction time.
                val state = ListState(notificationSettingsController.isEnabled())
                // Same seven-argument list controller order as likes and comments, with the state
                // fourth.
                val controller = RepostsController(
                    ioDispatcher, useCases, reducers, state, authorizationController, crashlyticsController, params
                )
                // The reposts collectors take the task controller first, null second and the
                // controller last, a different order from the likes and mentions collectors, so
                // the constructors here cannot be swapped between packages unchanged.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    reposts.TaskEventsCollector(taskController, null, controller), 3
                )
                // Second reposts task collector with the same argument order.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    reposts.TaskResultsCollector(taskController, null, controller), 3
                )
                // As with likes, settings observation depends on the caller's params.
                if (params.observeSettings) {
                    // The reposts settings collector keeps the settings-first order used by likes
                    // and comments.
                    az.e0_2.y(
                        controller.scopeHolder().scope, null,
                        reposts.NotificationSettingsCollector(notificationSettingsController, controller, null), 3
                    )
                }
                // Returned after all collectors are attached.
                controller
            }
            // Builds the messages controller directly; case 0 reaches MessagesController through
            // the container instead.
            11 -> {
                val scope = p1 as s00.a_2
                val params = p2 as MessagesParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // Load and refresh both use MessagesApi; only load also takes the store, and the
                // clear use case has no dependencies.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetMessagesUseCase(
                            directDI.a(generic<MessagesCache>(), null) as MessagesCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadMessagesUseCase(
                            directDI.a(generic<MessagesApi>(), null) as MessagesApi,
                            directDI.a(generic<MessagesStore>(), null) as MessagesStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        RefreshMessagesUseCase(
                            directDI.a(generic<MessagesApi>(), null) as MessagesApi,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        ClearMessagesUseCase()
                    )
                )
                // Reducers number 5 for messages.
                val reducers = Reducers(5)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Messages puts the task controller after authorization, like user details.
                MessagesController(
                    ioDispatcher, useCases, reducers, authorizationController, taskController,
                    crashlyticsController, params
                )
            }
            // Builds the profile controller from four use cases; ProfileActionUseCase appears
            // twice, with 0 in the second slot and 1 in the fourth.
            12 -> {
                val scope = p1 as s00.a_2
                val params = p2 as ProfileParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // The repository-backed load and the editor-backed update sit in slots one and
                // three, alternating with the two action cases.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        LoadProfileUseCase(
                            directDI.a(generic<ProfileRepository>(), null) as ProfileRepository,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        ProfileActionUseCase(0),
                        UpdateProfileUseCase(
                            directDI.a(generic<ProfileEditor>(), null) as ProfileEditor,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        ProfileActionUseCase(1)
                    )
                )
                // Reducers number 6 for profile.
                val reducers = Reducers(6)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                ProfileController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the friends controller from a cached read, a load into store and a removal.
            13 -> {
                val scope = p1 as s00.a_2
                val params = p2 as FriendsParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // The removal use case takes FriendsStore as well as FriendsRemover, the same
                // store type the load writes into.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetFriendsUseCase(
                            directDI.a(generic<FriendsCache>(), null) as FriendsCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadFriendsUseCase(
                            directDI.a(generic<FriendsLoader>(), null) as FriendsLoader,
                            directDI.a(generic<FriendsStore>(), null) as FriendsStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        RemoveFriendUseCase(
                            directDI.a(generic<FriendsRemover>(), null) as FriendsRemover,
                            directDI.a(generic<FriendsStore>(), null) as FriendsStore,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Reducers number 4 for friends.
                val reducers = Reducers(4)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                FriendsController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the comments list controller with the five shared list slots, filled with
            // comment-specific types cast to the general list interfaces.
            14 -> {
                val scope = p1 as s00.a_2
                val params = p2 as ListParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetCachedListUseCase(
                            directDI.a(generic<CommentsCache>(), null) as ListCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<CommentsLoader>(), null) as ListLoader,
                            directDI.a(generic<CommentsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadListPageUseCase(
                            directDI.a(generic<CommentsLoader>(), null) as ListLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<CommentsUpdater>(), null) as ListUpdater,
                            directDI.a(generic<CommentsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<CommentsRemover>(), null) as ListRemover,
                            directDI.a(generic<CommentsCounter>(), null) as ListCounter,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // ListReducers number 2 is the comments variant.
                val reducers = ListReducers(2)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val notificationSettingsController =
                    directDI.a(generic<NotificationSettingsController>(), null) as NotificationSettingsController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                val state = ListState(notificationSettingsController.isEnabled())
                // Same list controller constructor order as likes and reposts.
                val controller = CommentsController(
                    ioDispatcher, useCases, reducers, state, authorizationController, crashlyticsController, params
                )
                // Comments collectors follow the reposts argument order: task controller, null,
                // controller.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    comments.TaskEventsCollector(taskController, null, controller), 3
                )
                // Second comments task collector, same order.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    comments.TaskResultsCollector(taskController, null, controller), 3
                )
                // Settings collector only when params.observeSettings is true.
                if (params.observeSettings) {
                    az.e0_2.y(
                        controller.scopeHolder().scope, null,
                        comments.NotificationSettingsCollector(notificationSettingsController, controller, null), 3
                    )
                }
                // Returned after the collectors are attached.
                controller
            }
            // Builds the groups controller: cached read, load into store, and leaving a group
            // through SubscriptionRepository with authorization.
            15 -> {
                val scope = p1 as s00.a_2
                val params = p2 as GroupsParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetGroupsUseCase(
                            directDI.a(generic<GroupsCache>(), null) as GroupsCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadGroupsUseCase(
                            directDI.a(generic<GroupsLoader>(), null) as GroupsLoader,
                            directDI.a(generic<GroupsStore>(), null) as GroupsStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LeaveGroupUseCase(
                            directDI.a(generic<SubscriptionRepository>(), null) as SubscriptionRepository,
                            directDI.a(generic<AuthorizationController>(), null) as AuthorizationController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Reducers number 9 for groups.
                val reducers = Reducers(9)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                GroupsController(ioDispatcher, useCases, reducers, authorizationController, crashlyticsController, params)
            }
            // Builds the mentions list controller; slots two and four use mentions-specific sync
            // and update cases that also take a read marker, a filter and the badge controller.
            16 -> {
                val scope = p1 as s00.a_2
                val params = p2 as ListParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // Slot order matches the other list features: cached read, sync, page load,
                // update, then the generic sync from remover into counter in the last slot.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetCachedListUseCase(
                            directDI.a(generic<MentionsCache>(), null) as ListCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncMentionsUseCase(
                            directDI.a(generic<MentionsLoader>(), null) as ListLoader,
                            directDI.a(generic<MentionsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<MentionsReadMarker>(), null) as MentionsReadMarker,
                            directDI.a(generic<MentionsFilter>(), null) as MentionsFilter,
                            directDI.a(generic<BadgeController>(), null) as BadgeController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadListPageUseCase(
                            directDI.a(generic<MentionsLoader>(), null) as ListLoader,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        UpdateMentionsUseCase(
                            directDI.a(generic<MentionsUpdater>(), null) as ListUpdater,
                            directDI.a(generic<MentionsStore>(), null) as ListStore,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<MentionsReadMarker>(), null) as MentionsReadMarker,
                            directDI.a(generic<MentionsFilter>(), null) as MentionsFilter,
                            directDI.a(generic<BadgeController>(), null) as BadgeController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        SyncListUseCase(
                            directDI.a(generic<MentionsRemover>(), null) as ListRemover,
                            directDI.a(generic<MentionsCounter>(), null) as ListCounter,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // ListReducers number 1 is the mentions variant.
                val reducers = ListReducers(1)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // The state starts from false and no settings controller is requested in this
                // case, so no settings collector is attached.
                val state = ListState(false)
                // Same seven-argument order as the other list controllers.
                val controller = MentionsController(
                    ioDispatcher, useCases, reducers, state, authorizationController, crashlyticsController, params
                )
                // Mentions collectors use the likes argument order: controller, task controller,
                // null.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    mentions.TaskEventsCollector(controller, taskController, null), 3
                )
                // Second mentions task collector, same order.
                az.e0_2.y(
                    controller.scopeHolder().scope, null,
                    mentions.TaskResultsCollector(controller, taskController, null), 3
                )
                // Returned after both task collectors are attached.
                controller
            }
            // Builds the targets controller, the largest case, with eight use cases covering read,
            // load, refresh, add, observe, count, update and remove.
            17 -> {
                val scope = p1 as s00.a_2
                val params = p2 as TargetsParams
                val directDI = scope.a
                val ioDispatcher = directDI.a(generic<az.x_2>(), null) as az.x_2
                // The counting use case takes the counters of friends, likes, comments and reposts
                // alongside TargetsCounter and TargetsStore, so it depends on bindings from those
                // features. Add, update and remove each take TargetValidator.
                val useCases = nv.p_2.R(
                    arrayOf<UseCase>(
                        GetTargetsUseCase(
                            directDI.a(generic<TargetsCache>(), null) as TargetsCache,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        LoadTargetsUseCase(
                            directDI.a(generic<TargetsApi>(), null) as TargetsApi,
                            directDI.a(generic<TargetsStore>(), null) as TargetsStore,
                            directDI.a(generic<AuthorizationController>(), null) as AuthorizationController,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        RefreshTargetsUseCase(
                            directDI.a(generic<TargetsApi>(), null) as TargetsApi,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        AddTargetUseCase(
                            directDI.a(generic<TargetCreator>(), null) as TargetCreator,
                            directDI.a(generic<TargetValidator>(), null) as TargetValidator,
                            directDI.a(generic<ConnectivityController>(), null) as ConnectivityController,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        ObserveTargetsUseCase(
                            directDI.a(generic<TargetsStore>(), null) as TargetsStore,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        CountTargetsUseCase(
                            directDI.a(generic<TargetsCounter>(), null) as TargetsCounter,
                            directDI.a(generic<TargetsStore>(), null) as TargetsStore,
                            directDI.a(generic<FriendsCounter>(), null) as FriendsCounter,
                            directDI.a(generic<LikesCounter>(), null) as LikesCounter,
                            directDI.a(generic<CommentsCounter>(), null) as CommentsCounter,
                            directDI.a(generic<RepostsCounter>(), null) as RepostsCounter,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        UpdateTargetUseCase(
                            directDI.a(generic<TargetEditor>(), null) as TargetEditor,
                            directDI.a(generic<TargetValidator>(), null) as TargetValidator,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        ),
                        RemoveTargetUseCase(
                            directDI.a(generic<TargetRemover>(), null) as TargetRemover,
                            directDI.a(generic<TargetValidator>(), null) as TargetValidator,
                            directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                        )
                    )
                )
                // Reducers number 7 for targets.
                val reducers = Reducers(7)
                val authorizationController = directDI.a(generic<AuthorizationController>(), null) as AuthorizationController
                // Targets requests the settings controller but passes it straight to the
                // constructor rather than reading it for an initial state.
                val notificationSettingsController =
                    directDI.a(generic<NotificationSettingsController>(), null) as NotificationSettingsController
                val taskController = directDI.a(generic<TaskController>(), null) as TaskController
                val badgeController = directDI.a(generic<BadgeController>(), null) as BadgeController
                val crashlyticsController = directDI.a(generic<CrashlyticsController>(), null) as CrashlyticsController
                // Nine-argument order: dispatcher, use cases, reducers, authorization, settings,
                // task, badge, crash reporting, params.
                TargetsController(
                    ioDispatcher, useCases, reducers, authorizationController, notificationSettingsController,
                    taskController, badgeController, crashlyticsController, params
                )
            }
            // Builds a RepostsController through the container, following case 0.
            18 -> {
                val scope = p1 as n10.a_2
                val parameters = p2 as k10.a_2
                val holder = scope.a(DependencyHolder::class, null, null) as DependencyHolder
                // Three positional values are required: a Number, then two Booleans; a null in
                // either flag fails the non-null Boolean cast.
                val values = parameters.a
                val count = (values[0] as Number).toInt()
                val firstFlag = values[1] as Boolean
                val secondFlag = values[2] as Boolean
                val di = holder.di
                // The list argument provider receives the truncated count, the constant 1, then
                // the two flags in the order received.
                val argProvider = ListArgProvider(count, 1, firstFlag, secondFlag)
                // Index 25 of delegatedProperties is passed to s with the ListParams and
                // RepostsController tokens; case 0 passes 17 with its messages types.
                u5.a_2.b(di, generic<ListParams>(), generic<RepostsController>(), argProvider)
                    .s(null, DependencyHolder.delegatedProperties[25]).value as RepostsController
            }
            // Builds a target details view model directly from four positional values.
            19 -> {
                val scope = p1 as n10.a_2
                val parameters = p2 as k10.a_2
                val values = parameters.a
                // Unlike case 18, the third and fourth values are cast to Boolean?, so a null is
                // accepted and passed through; index 1 must be a TargetModel.
                TargetDetailsViewModel(
                    com.bumptech.glide.g_2.c(scope),
                    (values[0] as Number).toInt(),
                    values[1] as TargetModel,
                    values[2] as Boolean?,
                    values[3] as Boolean?
                )
            }
            // Ignores both arguments.
            20 -> {
                az.o0_2.a
                // The branch yields hz.d_2.c, read after az.o0_2.a is read.
                hz.d_2.c
            }
            21 -> {
                val scope = p1 as n10.a_2
                // Requests the az.x_2 type, the same token the controller cases use for their
                // dispatcher.
                val ioDispatcher = scope.a(az.x_2::class, null, null) as az.x_2
                // Builds y10.m_2 from that value alone.
                y10.m_2(ioDispatcher)
            }
            22 -> {
                // Takes no input from either argument.
                y10.g_2()
            }
            23 -> {
                // Builds y8.f_2 with 0 and wraps it in y8.b_2; cases 24 and 25 request y8.b_2 from
                // their scope.
                val source = y8.f_2(0)
                y8.b_2(source)
            }
            24 -> {
                // Returns field a of the y8.b_2 instance returned by the scope.
                val scope = p1 as n10.a_2
                (scope.a(y8.b_2::class, null, null) as y8.b_2).a
            }
            25 -> {
                // Goes one step further than case 24, returning a.b and casting it to y8.d_2.
                val scope = p1 as n10.a_2
                (scope.a(y8.b_2::class, null, null) as y8.b_2).a.b as y8.d_2
            }
            26 -> {
                // The instance is created before the HashMap line and is the branch's value.
                val instance = uf.a_2()
                HashMap<Any?, Any?>()
                instance
            }
            27 -> {
                // "clipboard" is the platform's clipboard service name; the non-null cast throws
                // if the service lookup returns null.
                val scope = p1 as n10.a_2
                (scope.a(Application::class, null, null) as Application)
                    .getSystemService("clipboard") as ClipboardManager
            }
            // Computes signing certificate hashes, builds the application module and container
            // from them, and returns the DependencyHolder built from the result.
            28 -> {
                // Builds the application DI container, handing it the hash of the APK signing certificate
                val scope = p1 as n10.a_2
                // The context is requested under Context while the package name and appContext
                // come from the Application binding; AppModule receives this separate context
                // value.
                val context = scope.a(Context::class, null, null) as Context
                // This package name goes to AppModule; appPackageName below is read again from the
                // same Application for the package manager query.
                val packageName = (scope.a(Application::class, null, null) as Application).packageName
                val appContext = scope.a(Application::class, null, null) as Context
                val appPackageName = appContext.packageName
                val signatureList: ArrayList<String?>
                // API level 28 and above exposes signingInfo; older levels fall back to the
                // signatures array.
                if (Build.VERSION.SDK_INT >= 28) {
                    // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, which fills
                    // signingInfo; a null signingInfo ends the branch with a Throwable.
                    val signingInfo = appContext.packageManager.getPackageInfo(appPackageName, 134217728).signingInfo
                        ?: throw Throwable("signingInfo == null")
                    // With multiple signers every current signer is hashed; otherwise the signing
                    // certificate history is hashed.
                    if (signingInfo.hasMultipleSigners()) {
                        val apkContentsSigners = signingInfo.apkContentsSigners
                        signatureList = ArrayList(apkContentsSigners.size)
                        for (signature in apkContentsSigners) {
                            // "SHA" names SHA-1 in the standard Java providers, giving a 20-byte
                            // digest.
                            val digest = MessageDigest.getInstance("SHA")
                            digest.update(signature.toByteArray())
                            // Base64.DEFAULT does not set NO_WRAP, so each 20-byte digest becomes
                            // 28 characters followed by a line break.
                            val encoded = Base64.encode(digest.digest(), Base64.DEFAULT)
                            // Each encoded hash is decoded into a String with yy.a_2.a and added
                            // in array order.
                            signatureList.add(String(encoded, yy.a_2.a))
                        }
                    } else {
                        // The single-signer path uses the full certificate history, hashed one
                        // entry at a time.
                        val signingCertificateHistory = signingInfo.signingCertificateHistory
                        signatureList = ArrayList(signingCertificateHistory.size)
                        for (signature in signingCertificateHistory) {
                            val digest = MessageDigest.getInstance("SHA")
                            digest.update(signature.toByteArray())
                            val encoded = Base64.encode(digest.digest(), Base64.DEFAULT)
                            signatureList.add(String(encoded, yy.a_2.a))
                        }
                    }
                } else {
                    // 64 is PackageManager.GET_SIGNATURES; a null signatures array throws with the
                    // same message as the newer path.
                    val signatures = appContext.packageManager.getPackageInfo(appPackageName, 64).signatures
                        ?: throw Throwable("signingInfo == null")
                    // One hash per signature, built the same way as on the newer path.
                    signatureList = ArrayList(signatures.size)
                    for (signature in signatures) {
                        val digest = MessageDigest.getInstance("SHA")
                        digest.update(signature.toByteArray())
                        val encoded = Base64.encode(digest.digest(), Base64.DEFAULT)
                        signatureList.add(String(encoded, yy.a_2.a))
                    }
                }
                // An empty array on any path would leave no hash to pass on, so the build stops
                // with a Throwable.
                if (signatureList.isEmpty()) {
                    throw Throwable("signatureList.isEmpty()")
                }
                // Only the first hash in the list is used, whichever array it came from.
                val appSignature = signatureList[0] ?: "UNEXPECTED_SIGNATURE"
                // The module receives the context, package name, signature hash and 0.
                val moduleInit = AppModule(context, packageName, appSignature, 0)
                val builder = s00.h()
                // Invoking the module with the fresh builder fills it before its fields are read
                // below.
                moduleInit.invoke(builder)
                // Builder field f is read as the external sources and d as the container builder.
                val externalSources = builder.f
                val containerBuilder = builder.d
                // The container builder's b and d fields are cast to HashMap and ArrayList; the
                // casts throw if the builder holds other types.
                val bindings = containerBuilder.b as HashMap<*, *>
                val translators = containerBuilder.d as ArrayList<*>
                // The container is built from the bindings, the external sources and the
                // translators.
                val container = e9.s_2(bindings, externalSources, translators)
                val di = s00.g_2(container, null)
                // The direct form is built with q00.v4_2.a from the finished di, so the callbacks
                // below run only after the container exists.
                val directDI = yi.a_2.g(di, q00.v4_2.a)
                // Runs the callbacks registered while the modules were declared
                val iterator = (containerBuilder.c as ArrayList<*>).iterator()
                // Each entry must be a zv.c_2; they are run in list order, each given the same
                // directDI.
                while (iterator.hasNext()) {
                    (iterator.next() as zv.c_2).invoke(directDI)
                }
                // The holder gets pb.o_2 built from di, not the directDI that the callbacks
                // received.
                val lazyDI = pb.o_2(di)
                // This DependencyHolder is the type cases 0 and 18 request from their scope.
                DependencyHolder(lazyDI)
            }
            else -> {
                // Fallback for any kind not listed above; only the scope argument is used.
                val scope = p1 as n10.a_2
                val application = com.bumptech.glide.g_2.c(scope)
                // The view model takes only the value returned by com.bumptech.glide.g_2.c for the
                // scope.
                SettingsViewModel(application)
            }
        }
    }
}

package subscriptions

/*
 * The names under which the merged reducer (app.reducers.ReducerDispatcher, kind 2) reduces the
 * state of SubscriptionStore (the add sheet).
 */

internal typealias AddButtonLoadingState = Loading
internal typealias AddButtonSuccessState = Success
internal typealias AddButtonHiddenState = AddButtonHidden
internal typealias AddButtonInitAction = UserAuthorizationSource
internal typealias AddButtonLoadCompleteAction = CacheModelListLoadComplete
internal typealias LinkChangedAction = LinkChangedEffect
internal typealias SubscriptionSetCheckedAction = SubscriptionSetCheckedEffect

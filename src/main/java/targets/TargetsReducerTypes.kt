/*
 * Every alias is the very type it names, so the reducer's branches match app.targets3 classes
 * directly; an alias's name need not echo its target's, so read the target class to see which
 * value a branch takes.
 */
package targets

/*
 * The names under which the merged reducer (app.reducers.ReducerDispatcher, kind 7) reduces the
 * target list of TargetListStore: its states and intents are the app.targets3 classes.
 */

internal typealias TargetsState = app.targets3.NotificationSettingsLoadingState
internal typealias TargetsLoadingState = app.targets3.NotificationSettingsLoading
internal typealias TargetsSuccessState = app.targets3.Success
internal typealias TargetsAction = app.targets3.NotificationSettingsAlertState
internal typealias TargetsLoadAction = app.targets3.TargetsSelectionNoneAction
internal typealias TargetsRefreshAction = app.targets3.TargetListAddRequest
internal typealias TargetsRefreshCancelAction = app.targets3.TargetsSelectionDeselectAllAction
internal typealias TargetsAlertChangedAction = app.targets3.NotificationSettingsAlertStateChanged
internal typealias TargetsCacheLoadCompleteAction = app.targets3.CacheModelListLoadComplete
/**
 * The three completion results, first load, load more and update, are separate types, so each can
 * get its own branch.
 */
internal typealias TargetsLoadCompleteAction = app.targets3.ModelListLoadComplete
internal typealias TargetsLoadMoreCompleteAction = app.targets3.ModelListLoadMoreComplete
internal typealias TargetsUpdateAction = app.targets3.ModelListLoadUpdateComplete
/**
 * Add, delete and update of a single target each have their own type.
 */
internal typealias TargetAddAction = app.targets3.TargetAddComplete
internal typealias TargetRemoveAction = app.targets3.TargetDeleteComplete
internal typealias TargetChangeAction = app.targets3.TargetUpdateComplete
internal typealias TargetsAuthorizationClearAction = app.targets3.TargetListLoadedState

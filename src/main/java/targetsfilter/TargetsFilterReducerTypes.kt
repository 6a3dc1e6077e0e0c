package targetsfilter

/*
 * The names under which the merged reducer (app.reducers.ReducerDispatcher, kind 3) reduces the
 * state of TargetStore (target details): its states and changes are the app.targets2 classes.
 */

typealias TargetsFilterNoneState = app.targets2.Loading
typealias TargetsFilterSuccessState = app.targets2.Success
typealias TargetsFilterEmptyState = app.targets2.Cleared
typealias TargetsFilterLoadAction = app.targets2.TargetsFilterResetAction
typealias TargetsFilterRefreshAction = app.targets2.TargetsFilterSelectAction
typealias TargetsFilterLoadCompleteAction = app.targets2.ModelListLoadComplete

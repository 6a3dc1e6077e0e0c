package targetsettings

/*
 * The names under which the merged reducer (app.reducers.ReducerDispatcher, kind 4) reduces the
 * state of TargetSettingsStore.
 */

typealias TargetSettingsNoneState = TargetSettingsEmpty
typealias TargetSettingsEmptyState = TargetSettingsCleared
typealias TargetSettingsSuccessState = Success
typealias TargetSettingsLoadAction = TargetSettingsInitAction
typealias TargetSettingsRefreshAction = TargetSettingsSwitchAction
typealias TargetSettingsCacheLoadCompleteAction = CacheModelListLoadComplete
typealias TargetSettingsLoadCompleteAction = ModelListLoadComplete
typealias TargetSettingSetEnabledAction = SetSettingComplete

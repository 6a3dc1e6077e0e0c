package targetsettings

/**
 * Action holding a settings list, a separate type from ModelListLoadComplete.
 */
data class CacheModelListLoadComplete(val modelList: List<TargetSettingModel>): TargetSettingsAction

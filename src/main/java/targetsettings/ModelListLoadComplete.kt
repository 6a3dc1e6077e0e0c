package targetsettings

/**
 * Action holding a settings list, a separate type from CacheModelListLoadComplete.
 */
data class ModelListLoadComplete(val modelList: List<TargetSettingModel>): TargetSettingsAction

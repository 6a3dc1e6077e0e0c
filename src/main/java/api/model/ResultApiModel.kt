package api.model

import kotlinx.serialization.Serializable

/**
 * Answer of `v1/target/setting/disabled/list/set`. The code reads none of its fields, so it keeps
 * none; whatever object the server sends decodes (unknown keys are ignored).
 */
@Serializable
class ResultApiModel

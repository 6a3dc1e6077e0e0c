package api.model

import kotlinx.serialization.Serializable

/**
 * Answer of `v1/balance/replenishment/advertising` (the rewarded view was counted). The code reads
 * none of its fields, so it keeps none; whatever object the server sends decodes.
 */
@Serializable
class ReplenishmentApiModel

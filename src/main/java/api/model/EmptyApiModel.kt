package api.model

import kotlinx.serialization.Serializable

/** A payload with no fields: `{}`. The server-selection ping answers with it. */
@Serializable(with = EmptyApiModelSerializer::class)
class EmptyApiModel

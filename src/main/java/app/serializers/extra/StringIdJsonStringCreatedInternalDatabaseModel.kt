/*
 * Stored row pairing a string id and JSON with a creation time.
 */
package app.serializers.extra

data class StringIdJsonStringCreatedInternalDatabaseModel(
    val id: String,
    val jsonString: String,
    val created: Long,
)

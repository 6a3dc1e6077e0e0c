/*
 * Stored row holding only a string id and its JSON text.
 */
package app.serializers.extra

data class StringIdJsonStringInternalDatabaseModel(
    val id: String,
    val jsonString: String,
)

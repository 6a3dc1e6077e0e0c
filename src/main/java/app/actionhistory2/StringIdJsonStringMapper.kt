/*
 * Wraps an id and its JSON text into a StringIdJsonStringInternalDatabaseModel, passing both by
 * name.
 */
package app.actionhistory2

import app.serializers.extra.StringIdJsonStringInternalDatabaseModel

fun mapToStringIdJsonStringInternalDatabaseModel(
    id: String,
    jsonString: String
) = StringIdJsonStringInternalDatabaseModel(
    id = id,
    jsonString = jsonString
)

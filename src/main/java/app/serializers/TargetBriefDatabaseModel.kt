/*
 * Plain data holder for a target's brief fields; it carries no serialization annotation.
 */
package app.serializers

data class TargetBriefDatabaseModel(
    val id: String, val vkId: String, val screenName: String?, val firstName: String,
    val lastName: String, val photo: String?, val created: Long
)

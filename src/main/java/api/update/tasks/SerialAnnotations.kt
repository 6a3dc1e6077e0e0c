/*
 * Annotation carrying a single integer id, visible at runtime under Kotlin's default retention.
 */
package api.update.tasks

annotation class SerialAnnotations(val id: Int)

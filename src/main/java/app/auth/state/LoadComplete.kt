/*
 * SearchAction data class wrapping one required text string, with value equality.
 */
package app.auth.state

data class LoadComplete(
    val text: String,
) : SearchAction

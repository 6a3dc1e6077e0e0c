/*
 * AuthAction2 carrying the loaded server list, three lorroTo strings and models.
 */
package app.effects

data class LoadComplete(
    val serverList: ArrayList<*>,
    val authorizationLorroTo: String,
    val selectedLorroTo: String,
    val preferredLorroTo: String,
    val modelList: List<*>,
) : AuthAction2

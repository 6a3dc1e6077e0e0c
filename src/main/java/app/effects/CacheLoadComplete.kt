/*
 * Payload holding a server list, three lorroTo ids and a model list.
 */
package app.effects

data class CacheLoadComplete(
    val serverList: ArrayList<Any>,
    val authorizationLorroTo: String,
    val selectedLorroTo: String,
    val preferredLorroTo: String,
    val modelList: List<Any>,
) : AuthAction2

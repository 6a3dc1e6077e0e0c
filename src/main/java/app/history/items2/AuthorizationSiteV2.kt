/*
 * BaseItem holding one lorroTo string, shaped like AuthorizationApplicationV2.
 */
package app.history.items2

data class AuthorizationSiteV2(
    val lorroTo:String
): BaseItem()

/*
 * Action the store builds by joining the current lorroTo with the authorization code event fields.
 */
package app.history.items2

import app.store.Action

data class UserAuthorizationV2(
    val lorroTo:String,
    val code:String,
    val codeVerifier:String,
    val redirectUri:String,
    val deviceId:String,
    val state:String
):Action

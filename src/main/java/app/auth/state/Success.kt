/*
 * SearchState with required text, optional code and an actionEnabled flag.
 */
package app.auth.state

data class Success(val text: String, val code: String?, val actionEnabled: Boolean) : SearchState {

}

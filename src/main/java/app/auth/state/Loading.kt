/*
 * Initial SearchState of AuthStore, in which text and code may both be null.
 */
package app.auth.state

data class Loading(val text: String?, val code: String?) : SearchState {

}

/*
 * An ItemsState holding an untyped list of models and a refreshing flag.
 */
package app.reducers

data class Success(val modelList: List<*>, val isRefreshing: Boolean) : ItemsState

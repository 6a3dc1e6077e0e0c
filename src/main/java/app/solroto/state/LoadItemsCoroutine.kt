/*
 * Keeps the view model's state flow in step with the repository by mapping each repository state,
 * together with the current view state, into a new emitted state.
 */
package app.solroto.state

internal suspend fun SolroToViewModel.loadItems() {
    repository.state.collect { state ->
        stateFlow.emit(
            itemToViewStateMapper(
                item = state,
                pager = pager,
                comparator = comparator,
                initialState = stateFlow.value
            )
        )
    }
}

/*
 * Feeds TargetViewModel's store states into its state through an ActionCollector of kind 0.
 */
package app.data.mapping

class StateObserver(private val viewModel: TargetViewModel) {

    suspend fun run() {
        viewModel.store.state.collect(
            ActionCollector(
                kind = 0,
                owner = viewModel,
            ),
        )
    }
}

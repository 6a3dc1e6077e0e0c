package balance.advertising

import app.collect.Success

class ObserveBalanceAdvertisingLambda(private val viewModel: GarvaToAdvertisingViewModel) {
    suspend operator fun invoke() {
        // Runs until the calling coroutine is cancelled or the store's flow completes.
        // A loaded step replaces the rows; while a step loads, the rows last shown stay.
        viewModel.advertisingRepository.stateFlow.collect { state ->
            if (state is Success) viewModel.mutableState.value = GarvaToState(state.modelList)
        }
    }
}

package balance.advertising

import collectors.StateCollector

class ObserveBalanceAdvertisingLambda(private val viewModel: GarvaToAdvertisingViewModel) {
    suspend operator fun invoke() {
        // Runs until the calling coroutine is cancelled or the store's flow completes.
        viewModel.advertisingRepository.stateFlow.flow.collect(StateCollector(viewModel, 8))
    }
}

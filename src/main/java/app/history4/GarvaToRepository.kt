package app.history4

import app.auth.ReplenishmentFetcher
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingDataModel

class GarvaToRepository(private val api: ReplenishmentFetcher) {

    suspend fun fetchGarvaTo(): GarvaToAdvertisingDataModel {
        val response = api.fetchReplenishmentData()
        val apiModel = response.data
        // Fields are copied one-to-one without checks, so whatever the server sends, empty values
        // included, reaches callers unchanged.
        return GarvaToAdvertisingDataModel(
            rewardedAdId = apiModel.rewardedAdId,
            viewsCount = apiModel.viewsCount,
            completeText = apiModel.completeText
        )
    }

    /**
     * Asks the server to credit the rewarded-ad replenishment (v1/balance/replenishment/advertising);
     * the answer carries nothing the app reads.
     */
    suspend fun replenish() {
        api.fetchReplenishment()
    }
}

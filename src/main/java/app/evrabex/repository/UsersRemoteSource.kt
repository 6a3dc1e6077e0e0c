package app.evrabex.repository

import app.history4.GarvaToRepository
import app.usecase.RepositorySource
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gets the rewarded-ad data (ad id, views left, complete text) from the server
 * (v1/balance/replenishment/advertising/data/get).
 */
class UsersRemoteSource(
    val repository: GarvaToRepository
) : RepositorySource<GarvaToRepository>() {
    operator fun invoke(): Flow<GarvaToAdvertisingDataModel> = flow {
        emit(repository.fetchGarvaTo())
    }
}

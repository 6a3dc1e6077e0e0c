/*
 * Saves one user to the database. It copies the model from the params into a database model,
 * inserts it through the repository's database with retry, and then emits a single Unit.
 */
package app.userdetails

import app.user.mapper.sexToCode
import app.user.model.UserDetailedDatabaseModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal class UserDetailsFlow(
    private val holder: UserDetailsRepositoryHolder2,
    private val params: UserParams
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        val repo = holder.repository
        val model = params.model
        // sex is stored as its code from sexToCode. advertisingHideExpire becomes epoch
        // milliseconds in the device's current time zone, or stays null when absent, so the same
        // wall-clock expiry gives different millis in different zones.
        val user = UserDetailedDatabaseModel(
            id = model.id,
            vkId = model.vkId,
            screenName = model.screenName,
            firstName = model.firstName,
            lastName = model.lastName,
            sex = sexToCode(model.sex),
            photo = model.photo,
            authorized = model.authorized,
            balance = model.balance,
            advertisingHideExpire = model.advertisingHideExpire
                ?.toInstant(TimeZone.currentSystemDefault())
                ?.toEpochMilliseconds(),
            balanceHistoryLastId = model.balanceHistoryLastId
        )
        repo.database.runWithRetry({ dao ->
            dao.insertUser(user)
        }, repo.collector)
        // Reached only after runWithRetry returns, so receiving Unit means the insert call
        // finished.
        collector.emit(Unit)
    }
}

package app.actionhistory2

/**
 * What DatabaseJsonHolder does when writing the sign-in sheet's data fails: the stored
 * UserAuthorizationData row is dropped, so a later read finds nothing rather than an old row.
 */
class PlaybackController(
    private val holder: DatabaseJsonHolder
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        holder.database.openDatabase().run {
            driver.execute(734718695, "DELETE FROM UserAuthorizationData", 0, null)
        }
    }
}

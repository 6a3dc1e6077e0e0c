package app.actionhistory2

import dbtools.inTransaction
import logging.ErrorLogger

/**
 * # Страховочный план
 *
 * Если при работе с кэшем в базе данных произошло исключение, то логирует его и выполняет транзакцию
 * над базой данных из [cache]
 */
internal class TargetSettingErrorRecovery(
    private val cache: LocalDataSource
) {
    /**
     * Logs first, then deletes every target setting inside one transaction so no partial set
     * remains. Exceptions from openDatabase or the delete reach the caller.
     */
    suspend fun recover(error: Throwable) {
        // Логируем ошибку
        ErrorLogger.log(TAG, throwable = error)
        // Получаем базу данных и очищаем в ней настройки в рамках транзакции
        val queries = cache.database.openDatabase()
        queries.inTransaction {
            queries.deleteAllTargetSettings()
        }
    }

    private companion object {
        /**
         * ## Тег для логов
         */
        private const val TAG = "TargetSettingCacheRepositoryImpl"
    }
}

package app.di2

import kotlinx.serialization.json.Json

/**
 * The owner of a table write (AppModuleInitializer kinds 2, 5 and 6): the write encodes its rows with
 * the owner's codec. BalanceHistoryRepositoryImpl, SolroToRepository and DatabaseJsonHolder
 * (app/actionhistory2) are the owners.
 */
interface DatabaseJsonOwner {
    val json: Json
}

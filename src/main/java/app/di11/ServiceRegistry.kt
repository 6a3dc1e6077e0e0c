/*
 * Builds a Koin module with two factory definitions, each backed by a ProviderFunction chosen by
 * an integer index and cast to the Definition type Koin expects.
 */
package app.di11

import app.di10.ProviderFunction
import actionhistory.ActionHistoryViewModel
import app.history3.HistoryStore
import org.koin.core.definition.Definition
import org.koin.dsl.module

object ServiceRegistry {
    @Suppress("UNCHECKED_CAST")
    val registry = module {
        factory<HistoryStore>(
            definition = ProviderFunction(7) as Definition<HistoryStore>
        )

        // Registered under the class the action history screen asks for.
        factory<ActionHistoryViewModel>(
            definition = ProviderFunction(8) as Definition<ActionHistoryViewModel>
        )
    }

}

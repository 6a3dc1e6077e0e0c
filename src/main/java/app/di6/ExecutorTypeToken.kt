/*
 * Captures AppStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.reducers.AppStore
import org.kodein.type.TypeReference

internal class ExecutorTypeToken : TypeReference<AppStore>()

package app.binding3

import app.common.callback.a_2
import installations.Provider
import org.kodein.type.TypeToken

/**
 * Makes the instance of [provider] for [type] from an argument of [argType] through [creator]
 * (built by AppUtils.createKodeinProvider).
 */
class ArgumentInstanceFactory(val provider: Provider, val type: TypeToken<*>, val argType: TypeToken<*>, val creator: a_2)

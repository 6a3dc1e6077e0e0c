package app.binding3

import installations.Provider
import org.kodein.type.TypeToken

/** Makes the instance of [provider] for the context type [type] (built by AppUtils.createKodeinProvider). */
class ContextualInstanceFactory(val provider: Provider, val type: TypeToken<*>)

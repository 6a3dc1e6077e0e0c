package networkdi

import account.data.BaseUrlManager
import org.kodein.di.DirectDIAware
import org.kodein.di.instance

/**
 * The base URL provider over a binding scope that app/bindings/BindingProvider.kt kind 28 hands
 * api.ApiRequestSenderImpl; its file is missing, so it is written from that line and the providers
 * app/typetokens3/ProviderFactory.kt hands the other API clients: kind 0 asks the scope's
 * BaseUrlManager for the current base URL on each call.
 */
class ScopedProvider(private val scope: DirectDIAware, private val kind: Int) : () -> String {
    override fun invoke(): String = scope.instance<BaseUrlManager>().getBaseUrl()
}

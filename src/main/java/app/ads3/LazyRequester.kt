/*
 * Exposes one requester built by createSingletonProvider from AuthorizationCodeContinuation with
 * selector 9.
 */
package app.ads3

internal class LazyRequester(
    androidComponent: ServiceRegistry
)
{

    val lazyRequester = createSingletonProvider(AuthorizationCodeContinuation(androidComponent, 9))

}

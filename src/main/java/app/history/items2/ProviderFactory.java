/*
 * Zero-argument function that builds one of two authorization objects from the stored provider's
 * getLorroTo result, choosing by the kind fixed at construction; each invoke call creates a new
 * instance.
 */
package app.history.items2;

public final class ProviderFactory implements kotlin.jvm.functions.Function0<Object> {

    public final int $kind;
    public final UserAuthorizationStore provider;

    public ProviderFactory(UserAuthorizationStore provider, int kind) {
        $kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0: return new AuthorizationApplicationV2(provider.getLorroTo());
            // Any kind other than 0 falls here, so both 1 and -5 yield an AuthorizationSiteV2.
            default: return new AuthorizationSiteV2(provider.getLorroTo());
        }
    }
}

package api.models;

/**
 * Casts the holder in ApiPayloadVariantE.serializerLazy3 to kotlin.Lazy and returns its value.
 */
public final class ApiPayloadVariantECompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ApiPayloadVariantE.serializerLazy3).getValue();
    }
}

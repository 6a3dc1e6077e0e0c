package api.models;

/**
 * Casts the holder in ApiPayloadVariantP.serializerLazy4 to kotlin.Lazy and returns its value.
 */
public final class ApiPayloadVariantPCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ApiPayloadVariantP.serializerLazy4).getValue();
    }
}

package api.models;

/**
 * Casts the holder in ApiPayloadVariantE.serializerLazy3 to mv.h and returns its value.
 */
public final class ApiPayloadVariantECompanion {
    public final rz.b_2 serializer() {
        return (rz.b_2) ((mv.h) ApiPayloadVariantE.serializerLazy3).getValue();
    }
}

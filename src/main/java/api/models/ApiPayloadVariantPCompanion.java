package api.models;

/**
 * Casts the holder in ApiPayloadVariantP.serializerLazy4 to mv.h and returns its value.
 */
public final class ApiPayloadVariantPCompanion {
    public final rz.b_2 serializer() {
        return (rz.b_2) ((mv.h) ApiPayloadVariantP.serializerLazy4).getValue();
    }
}

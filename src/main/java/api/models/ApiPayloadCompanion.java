package api.models;

/**
 * Casts the holder in ApiPayload.serializerLazy2 to mv.h and returns its value.
 */
public final class ApiPayloadCompanion {
    public final rz.b_2 serializer() {
        return (rz.b_2) ((mv.h) ApiPayload.serializerLazy2).getValue();
    }
}

package api.models;

/**
 * Casts the holder in ApiPayload.serializerLazy2 to kotlin.Lazy and returns its value.
 */
public final class ApiPayloadCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ApiPayload.serializerLazy2).getValue();
    }
}

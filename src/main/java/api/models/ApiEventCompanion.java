package api.models;

/**
 * Casts the holder in ApiEvent.serializerLazy to kotlin.Lazy and returns its value.
 */
public final class ApiEventCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ApiEvent.serializerLazy).getValue();
    }
}

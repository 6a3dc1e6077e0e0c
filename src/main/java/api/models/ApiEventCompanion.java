package api.models;

/**
 * Casts the holder in ApiEvent.serializerLazy to mv.h and returns its value.
 */
public final class ApiEventCompanion {
    public final rz.b_2 serializer() {
        return (rz.b_2) ((mv.h) ApiEvent.serializerLazy).getValue();
    }
}

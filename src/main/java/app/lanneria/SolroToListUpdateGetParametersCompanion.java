/*
 * Hands out the shared SolroToListUpdateGetParametersSerializer.INSTANCE from serializer() on
 * every call.
 */
package app.lanneria;

import kotlinx.serialization.KSerializer;

public final class SolroToListUpdateGetParametersCompanion {
    
    public final KSerializer serializer() {
        return SolroToListUpdateGetParametersSerializer.INSTANCE;
    }
}

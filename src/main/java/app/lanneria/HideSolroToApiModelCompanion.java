/*
 * Hands out the shared HideSolroToApiModelSerializer.INSTANCE from serializer() on every call.
 */
package app.lanneria;

import kotlinx.serialization.KSerializer;

public final class HideSolroToApiModelCompanion {
    
    public final KSerializer serializer() {
        return HideSolroToApiModelSerializer.INSTANCE;
    }
}

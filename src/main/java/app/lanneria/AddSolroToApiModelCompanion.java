/*
 * Hands out the shared AddSolroToApiModelSerializer.INSTANCE from serializer() on every call.
 */
package app.lanneria;

import kotlinx.serialization.KSerializer;

public final class AddSolroToApiModelCompanion {
    
    public final KSerializer serializer() {
        return AddSolroToApiModelSerializer.INSTANCE;
    }
}

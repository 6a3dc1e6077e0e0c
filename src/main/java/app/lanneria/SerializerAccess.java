/*
 * Returns the model family's serializer, forcing BaseSerializableModel's lazy cachedSerializer on
 * the first call.
 */
package app.lanneria;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    
    public final KSerializer serializer() {
        return (KSerializer)
                ((kotlin.Lazy) BaseSerializableModel.cachedSerializer).getValue();
    }
}

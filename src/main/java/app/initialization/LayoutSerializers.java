/*
 * Hands out InitializationSerializer.INSTANCE as the KSerializer, creating nothing per call.
 */
package app.initialization;

import kotlinx.serialization.KSerializer;

public final class LayoutSerializers {
    public final KSerializer serializer() {
        return InitializationSerializer.INSTANCE;
    }
}

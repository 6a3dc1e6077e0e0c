/*
 * Hands out InitializationConnectionSerializer.INSTANCE as the KSerializer, creating nothing per
 * call.
 */
package app.initialization;

import kotlinx.serialization.KSerializer;

public final class ActionSerializers {
    public final KSerializer serializer() {
        return InitializationConnectionSerializer.INSTANCE;
    }
}

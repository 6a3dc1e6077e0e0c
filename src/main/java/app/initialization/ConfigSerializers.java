/*
 * Hands out AdvertisingInitializationSerializer.INSTANCE as the KSerializer, creating nothing per
 * call.
 */
package app.initialization;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
    public final KSerializer serializer() {
        return AdvertisingInitializationSerializer.INSTANCE;
    }
}

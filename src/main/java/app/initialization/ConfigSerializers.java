package app.initialization;

import rz.b_2;

public final class ConfigSerializers {
    /**
     * Always returns the one shared AdvertisingInitializationSerializer; nothing is built per
     * call.
     */
    public final b_2 serializer() {
        return AdvertisingInitializationSerializer.INSTANCE;
    }
}

package app.initialization;

import rz.b_2;

public final class ActionSerializers {
    /**
     * Always returns the one shared InitializationConnectionSerializer; nothing is built per call.
     */
    public final b_2 serializer() {
        return InitializationConnectionSerializer.INSTANCE;
    }
}

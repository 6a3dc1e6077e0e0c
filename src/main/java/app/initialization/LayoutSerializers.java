package app.initialization;

import rz.b_2;

public final class LayoutSerializers {
    /**
     * Always returns the one shared InitializationSerializer; nothing is built per call.
     */
    public final b_2 serializer() {
        return InitializationSerializer.INSTANCE;
    }
}

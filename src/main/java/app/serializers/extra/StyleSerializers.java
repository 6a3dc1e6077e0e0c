package app.serializers.extra;

import rz.b_2;

public final class StyleSerializers {
    /**
     * Always returns the one shared ServerDatabaseModelSerializer; nothing is built per call.
     */
    public final b_2 serializer() {
        return ServerDatabaseModelSerializer.INSTANCE;
    }
}

/*
 * Hands out ServerDatabaseModelSerializer.INSTANCE as the KSerializer, creating nothing per call.
 */
package app.serializers.extra;

import kotlinx.serialization.KSerializer;

public final class StyleSerializers {
    public final KSerializer serializer() {
        return ServerDatabaseModelSerializer.INSTANCE;
    }
}

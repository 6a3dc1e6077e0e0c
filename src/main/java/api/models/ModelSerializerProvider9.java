/*
 * serializer() returns FriendApiModelSerializer.INSTANCE directly, with no lazy holder or cast.
 */
package api.models;

public final class ModelSerializerProvider9 {
    public final kotlinx.serialization.KSerializer serializer() {
        return FriendApiModelSerializer.INSTANCE;
    }
}

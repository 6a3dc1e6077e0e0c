/*
 * Returns the shared StatusAudioDatabaseModelSerializer object on every call, without lookup.
 */
package app.serializers;

public final class FirstSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return StatusAudioDatabaseModelSerializer.INSTANCE;
    }
}

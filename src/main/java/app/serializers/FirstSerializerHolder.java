package app.serializers;

public final class FirstSerializerHolder {
    public final rz.b_2 serializer() {
        // Returns the shared singleton, so no serializer is created per call.
        return StatusAudioDatabaseModelSerializer.INSTANCE;
    }
}

package app.serializers;

public final class FourthSerializerHolder {
    public final rz.b_2 serializer() {
        // Returns the shared singleton, so no serializer is created per call.
        return TargetSubscriptionStateSerializer.INSTANCE;
    }
}

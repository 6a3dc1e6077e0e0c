package api.models;

/**
 * Returns the same shared serializer instance on every call, never a new one.
 */
public final class ModelSerializerProvider2 {
    public final rz.b_2 serializer() {
        return AdvertisingDisableBalanceHistoryApiModelSerializer.INSTANCE;
    }
}

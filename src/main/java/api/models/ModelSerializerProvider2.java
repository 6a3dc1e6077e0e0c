/*
 * serializer() returns AdvertisingDisableBalanceHistoryApiModelSerializer.INSTANCE directly, with
 * no lazy holder or cast.
 */
package api.models;

public final class ModelSerializerProvider2 {
    public final kotlinx.serialization.KSerializer serializer() {
        return AdvertisingDisableBalanceHistoryApiModelSerializer.INSTANCE;
    }
}

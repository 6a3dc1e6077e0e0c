/*
 * serializer() returns AdvertisingEnableBalanceHistoryApiModelSerializer.INSTANCE directly, with
 * no lazy holder or cast.
 */
package api.models;

public final class ModelSerializerProvider4 {
    public final kotlinx.serialization.KSerializer serializer() {
        return AdvertisingEnableBalanceHistoryApiModelSerializer.INSTANCE;
    }
}

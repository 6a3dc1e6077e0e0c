/*
 * serializer() returns ReplenishmentAdvertisingBalanceHistorySerializer.INSTANCE directly, with no
 * lazy holder or cast.
 */
package api.models;

public final class ModelSerializerProvider0 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReplenishmentAdvertisingBalanceHistorySerializer.INSTANCE;
    }
}

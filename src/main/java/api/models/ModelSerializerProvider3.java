/*
 * serializer() returns ReplenishmentBalanceHistoryModelSerializer.INSTANCE directly, with no lazy
 * holder or cast.
 */
package api.models;

public final class ModelSerializerProvider3 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReplenishmentBalanceHistoryModelSerializer.INSTANCE;
    }
}

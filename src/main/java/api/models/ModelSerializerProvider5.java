/*
 * serializer() returns ReplenishmentPayedBalanceHistoryApiModelSerializer.INSTANCE directly, with
 * no lazy holder or cast.
 */
package api.models;

public final class ModelSerializerProvider5 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReplenishmentPayedBalanceHistoryApiModelSerializer.INSTANCE;
    }
}

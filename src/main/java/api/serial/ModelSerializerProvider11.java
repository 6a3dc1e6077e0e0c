/*
 * serializer() returns BalanceHistoryDatabaseModelSerializer.INSTANCE directly, with no lazy
 * holder or cast.
 */
package api.serial;

public final class ModelSerializerProvider11 {
    public final kotlinx.serialization.KSerializer serializer() {
        return BalanceHistoryDatabaseModelSerializer.INSTANCE;
    }
}

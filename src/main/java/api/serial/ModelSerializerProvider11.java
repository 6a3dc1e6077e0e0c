package api.serial;

/**
 * Returns the same shared serializer instance on every call, never a new one.
 */
public final class ModelSerializerProvider11 {
    public final rz.b_2 serializer() {
        return BalanceHistoryDatabaseModelSerializer.INSTANCE;
    }
}

package model.companion;

import rz.b_2;

public final class ModelCompanion {
    /**
     * Every call returns the same shared INSTANCE serializer, never a new one.
     */
    public final b_2 serializer() {
        return UserAuthorizationCodeDataDatabaseModelSerializer.INSTANCE;
    }
}

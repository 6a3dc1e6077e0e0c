/*
 * Returns the shared serializer INSTANCE for the user authorization-code database model.
 */
package model.companion;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
    public final KSerializer serializer() {
        return UserAuthorizationCodeDataDatabaseModelSerializer.INSTANCE;
    }
}

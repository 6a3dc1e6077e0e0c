/*
 * Returns the single UserApiModelSerializer instance as this type's KSerializer.
 */
package app.serialization.models;

public final class ConfigCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UserApiModelSerializer.INSTANCE;
   }
}

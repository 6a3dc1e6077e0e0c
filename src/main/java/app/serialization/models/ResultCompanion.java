/*
 * Returns the single UserDetailedApiModelSerializer instance as this type's KSerializer.
 */
package app.serialization.models;

public final class ResultCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UserDetailedApiModelSerializer.INSTANCE;
   }
}

/*
 * Returns the single UserAuthorizationCodeParametersApiModelSerializer instance as the
 * KSerializer.
 */
package app.serialization.models;

public final class ItemCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UserAuthorizationCodeParametersApiModelSerializer.INSTANCE;
   }
}

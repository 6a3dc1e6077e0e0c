/*
 * Returns the single UserAuthorizationParametersV2ApiModelSerializer instance as the KSerializer.
 */
package app.serialization.models;

public final class EventCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UserAuthorizationParametersV2ApiModelSerializer.INSTANCE;
   }
}

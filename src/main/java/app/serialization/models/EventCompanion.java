package app.serialization.models;

public final class EventCompanion {
   /**
    * Always returns the same shared serializer instance, never a new one.
    */
   public final rz.b_2 serializer() {
      return UserAuthorizationParametersV2ApiModelSerializer.INSTANCE;
   }
}

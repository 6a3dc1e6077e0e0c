package app.serialization.models;

public final class ResultCompanion {
   /**
    * Always returns the same shared serializer instance, never a new one.
    */
   public final rz.b_2 serializer() {
      return UserDetailedApiModelSerializer.INSTANCE;
   }
}

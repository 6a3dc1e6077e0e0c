/*
 * Companion accessor that returns the shared GroupHistoryDatabaseModelSerializer instance.
 */
package hi;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
   public final KSerializer serializer() {
      return GroupHistoryDatabaseModelSerializer.INSTANCE;
   }
}

/*
 * Companion-style holder whose serializer() returns the shared OfflineActionHistorySerializer
 * instance each time.
 */
package app.history2;

import kotlinx.serialization.KSerializer;

public final class ClassDiscriminatorCompanion {
    public ClassDiscriminatorCompanion() {
    }

    public final KSerializer serializer() {
        return OfflineActionHistorySerializer.INSTANCE;
    }
}

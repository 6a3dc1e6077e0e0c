/*
 * Every call returns the same shared target-setting model serializer INSTANCE.
 */
package api.model.targetsetting;

import kotlinx.serialization.KSerializer;

public final class EventPayloadCompanion {
    public final KSerializer serializer() {
        return TargetSettingApiModelSerializer.INSTANCE;
    }
}

/*
 * Returns the single shared serializer INSTANCE for the target-setting list get-parameters model.
 */
package api.model.targetsetting;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        return TargetSettingListGetParametersApiModelSerializer.INSTANCE;
    }
}

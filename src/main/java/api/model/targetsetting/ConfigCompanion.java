package api.model.targetsetting;

import rz.b_2;

public final class ConfigCompanion {
    /**
     * Every call returns the same shared static serializer instance, never a new one.
     */
    public final b_2 serializer() {
        return TargetSettingsDisabledListSetParametersApiModelSerializer.serializer;
    }
}

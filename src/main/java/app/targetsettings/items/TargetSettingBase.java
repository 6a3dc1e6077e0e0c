/*
 * List item base whose payload is a target-setting model, read back through getItemModel.
 */
package app.targetsettings.items;

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel;
import ui.binding.BaseImageItem;

public abstract class TargetSettingBase extends BaseImageItem {
    public TargetSettingBase(int type, TargetSettingModel targetSettingModel, int mask) {
        // The flag is true only when bit value 2 of mask is clear. For example, mask 0 or 1 gives
        // true, and mask 2 or 3 gives false.
        super(type, (mask & 2) == 0, targetSettingModel);
    }

    /** The model this row shows (the item's payload). */
    public TargetSettingModel getItemModel() {
        return (TargetSettingModel) getPayload();
    }
}

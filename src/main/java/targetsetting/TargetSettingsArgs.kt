package targetsetting

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.settings.TargetSettingsArgs
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

/**
 * Reads the arguments TargetsToTargetSettingsDirection writes: the settings type under "type" and
 * the target under "targetModel".
 */
@Suppress("DEPRECATION")
fun Bundle.toTargetSettingsArgs(): TargetSettingsArgs = TargetSettingsArgs(
    get("type") as TargetSettingTypeModel,
    BundleCompat.getParcelable(this, "targetModel", TargetModel::class.java)!!,
)

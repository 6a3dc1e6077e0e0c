package targetargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.talrelor.presentation.TalreLorFragmentArgs
import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * Reads the arguments TargetsToTalreLorDirection writes: the target under "targetModel".
 */
fun Bundle.toTargetArgs(): TalreLorFragmentArgs =
    TalreLorFragmentArgs(BundleCompat.getParcelable(this, "targetModel", TargetModel::class.java)!!)

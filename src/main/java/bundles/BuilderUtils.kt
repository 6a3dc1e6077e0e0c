package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The bundle builder the navigation directions name: one key and its value.
 */
object BuilderUtils {
    @JvmStatic
    fun bundleWith(key: String, value: Any?): Bundle = bundleOf(key to value)
}

package app.util2

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Bundle helpers the dialogs use to read their arguments. */
object AppUtils {
    /** Reads a Parcelable argument on every API level; null when the key is absent. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}

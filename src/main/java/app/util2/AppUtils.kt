package app.util2

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.adapter.Group
import app.adapter.Item

/** Bundle helpers the dialogs use to read their arguments, and the clearing of a list's group. */
object AppUtils {
    /** Reads a Parcelable argument on every API level; null when the key is absent. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** Removes every row of [group]; its observers hear of the removal. */
    @JvmStatic
    fun clear(group: Group) {
        val count = group.itemCount
        group.groups.forEach { (it as Item).removeParent(group) }
        group.groups.clear()
        group.notifyItemRangeRemoved(0, count)
    }
}

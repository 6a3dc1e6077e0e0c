/*
 * Wraps one optional target id as a HistoryCacheParametersModel and parcels it as a single
 * nullable string.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class SolroToCacheParametersModel(
    val targetId: String?
) : HistoryCacheParametersModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolroToCacheParametersModel> =
            object : Parcelable.Creator<SolroToCacheParametersModel> {
                override fun createFromParcel(source: Parcel): SolroToCacheParametersModel {
                    // readString returns null when null was written, so a missing targetId
                    // survives the round trip as null instead of failing.
                    return SolroToCacheParametersModel(
                        targetId = source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<SolroToCacheParametersModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole payload is this one string, with no version or length prefix.
        dest.writeString(targetId)
    }
}

/*
 * Wraps an optional list of target ids as history API parameters that can be passed through an
 * Android Parcel.
 */
package com.ru.notifications.vk.core.model.solroto

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data class SolroToListGetApiParametersModel(
    val targetIdList: List<String>?
) : HistoryApiParametersModel() {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SolroToListGetApiParametersModel> = object : Parcelable.Creator<SolroToListGetApiParametersModel> {
            override fun createFromParcel(source : Parcel) : SolroToListGetApiParametersModel = SolroToListGetApiParametersModel(
                    targetIdList = source.createStringArrayList()
            )

            override fun newArray(size : Int) : Array<SolroToListGetApiParametersModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() : Int = 0
    override fun writeToParcel(dest : Parcel, flags : Int) {
        // writeStringList marks null distinctly, so createStringArrayList restores a null list as
        // null and an empty list as an empty ArrayList.
        dest.writeStringList(targetIdList)
    }
}

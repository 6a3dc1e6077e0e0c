/*
 * Parameter object for fetching balance history, with no fields. It writes one placeholder int,
 * and the Creator consumes it and returns a new instance on every read.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

class BalanceHistoryListGetApiParametersModel:HistoryApiParametersModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    override fun describeContents() = 0
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<BalanceHistoryListGetApiParametersModel>
            = Creator()
    }
    
    class Creator: Parcelable.Creator<BalanceHistoryListGetApiParametersModel> {
        override fun createFromParcel(parcel: Parcel): BalanceHistoryListGetApiParametersModel {
            // The value is discarded; it is read only so that the parcel position moves past what
            // writeToParcel wrote.
            parcel.readInt()
            return BalanceHistoryListGetApiParametersModel()
        }
        override fun newArray(size: Int) = arrayOfNulls<BalanceHistoryListGetApiParametersModel>(size)
    }
}

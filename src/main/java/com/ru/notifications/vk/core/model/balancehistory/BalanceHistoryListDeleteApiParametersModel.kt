/*
 * Singleton parameter object for deleting balance history. It writes one placeholder int to the
 * parcel, and the Creator consumes that int and returns the same instance.
 */
package com.ru.notifications.vk.core.model.balancehistory

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data object BalanceHistoryListDeleteApiParametersModel:HistoryApiParametersModel() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Creator reads this int back, keeping reads and writes the same size.
        parcel.writeInt(1)
    }
    override fun describeContents() = 0
    
    @JvmField val CREATOR:Parcelable.Creator<BalanceHistoryListDeleteApiParametersModel>
        = Creator()
    
    class Creator: Parcelable.Creator<BalanceHistoryListDeleteApiParametersModel> {
        override fun createFromParcel(parcel: Parcel): BalanceHistoryListDeleteApiParametersModel {
            parcel.readInt()
            return BalanceHistoryListDeleteApiParametersModel
        }
        override fun newArray(size: Int) = arrayOfNulls<BalanceHistoryListDeleteApiParametersModel>(size)
    }
}

/*
 * Wraps an optional ServerModel so it can travel in a Parcel. The parcel holds a presence flag
 * first, and the server's own parcel data follows only when the flag is set. Creator reads the
 * same layout back, so both sides must change together.
 */
package com.ru.notifications.vk.core.model.authorizationupdatedata

import android.os.Parcel
import android.os.Parcelable
import com.ru.notifications.vk.core.model.ServerModel

class AuthorizationUpdateDataModel(val server: ServerModel?):Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null server writes only the 0 flag and nothing else; 1 means ServerModel data
            // follows.
            if(server==null) writeInt(0)
            else {
                writeInt(1)
                server.writeToParcel(this,flags)
            }
        }
    }
    
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<AuthorizationUpdateDataModel>
            = Creator()
    }
    override fun equals(other: Any?) = this===other || (other is AuthorizationUpdateDataModel
            && server==other.server)
    /**
     * For a null server, Kotlin's nullable hashCode gives 0.
     */
    override fun hashCode() = server.hashCode()
    override fun toString() = "AuthorizationUpdateDataModel(server=$server)"
    
    class Creator: Parcelable.Creator<AuthorizationUpdateDataModel> {
        /**
         * Any flag other than 0 counts as present, and ServerModel.CREATOR then reads its fields
         * from the current position.
         */
        override fun createFromParcel(parcel: Parcel) = AuthorizationUpdateDataModel(
            if(parcel.readInt()==0) null
            else ServerModel.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<AuthorizationUpdateDataModel>(size)
    }
}

/*
 * Bundles a text, two lorroTo strings and a list of ServerModel entries, and moves them through an
 * Android Parcel. The parcel layout is text, the list size, each server's own payload, then
 * authorizationLorroTo and preferredLorroTo. hashCode and toString follow that same field order
 * rather than the constructor order.
 */
package com.ru.notifications.vk.core.model.userauthorizationdata

import android.os.Parcel
import android.os.Parcelable

import com.ru.notifications.vk.core.model.ServerModel

data class UserAuthorizationDataModel(
    val text: String,
    val authorizationLorroTo: String,
    val preferredLorroTo: String,
    val serverList: ArrayList<ServerModel>,
) : Parcelable {

    // Hash and string use the field order text, serverList, authorizationLorroTo, preferredLorroTo
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + serverList.hashCode()
        result = 31 * result + authorizationLorroTo.hashCode()
        return 31 * result + preferredLorroTo.hashCode()
    }

    override fun toString(): String =
        "UserAuthorizationDataModel(text=$text, serverList=$serverList, " +
            "authorizationLorroTo=$authorizationLorroTo, " +
            "preferredLorroTo=$preferredLorroTo)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        // The count goes first so the reader knows how many server payloads follow: two servers
        // give the int 2 and then two ServerModel records.
        writeInt(serverList.size)

        for (iterator in serverList) {
            // Each server writes itself into the same parcel, and only ServerModel.CREATOR can
            // read that payload back.
            iterator.writeToParcel(dest, flags)
        }

        writeString(authorizationLorroTo)
        writeString(preferredLorroTo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAuthorizationDataModel> {
            // Named arguments are evaluated in call-site order, so the list is read right after
            // text even though the constructor declares it last.
            override fun createFromParcel(source: Parcel) = UserAuthorizationDataModel(
                text = source.readString()!!,
                serverList = ArrayList<ServerModel>().apply {
                    // A count of zero leaves the list empty.
                    repeat(source.readInt()) {
                        add(ServerModel.CREATOR.createFromParcel(source))
                    }
                },
                authorizationLorroTo = source.readString()!!,
                preferredLorroTo = source.readString()!!
            )

            override fun newArray(size: Int): Array<UserAuthorizationDataModel?> = arrayOfNulls(size)
        }
    }

}

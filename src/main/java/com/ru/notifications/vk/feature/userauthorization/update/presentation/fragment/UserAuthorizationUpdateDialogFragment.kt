/*
 * Holds a Parcelable pair of an info string and a ServerModel inside the fragment's companion.
 */
package com.ru.notifications.vk.feature.userauthorization.update.presentation.fragment

import android.os.Parcelable
import com.ru.notifications.vk.core.model.ServerModel
import kotlinx.parcelize.Parcelize

class UserAuthorizationUpdateDialogFragment {
    companion object {
        @Parcelize
        class InstantiateObject(
            val info: String,
            val serverModel: ServerModel
        ) : Parcelable
    }
}

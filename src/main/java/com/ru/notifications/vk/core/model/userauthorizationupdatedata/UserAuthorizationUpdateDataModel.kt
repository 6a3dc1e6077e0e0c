package com.ru.notifications.vk.core.model.userauthorizationupdatedata

import android.os.Parcelable
import com.ru.notifications.vk.core.model.ServerModel
import kotlinx.parcelize.Parcelize

/**
 * The server's request to renew the user's VK authorization: the text to show and the VK
 * application (server) to sign in with.
 */
@Parcelize
data class UserAuthorizationUpdateDataModel(
    val text: String,
    val server: ServerModel,
) : Parcelable

/*
 * Sealed parcelable base for TalreLor entries; subclasses supply nullable text.
 */
package com.ru.notifications.vk.core.model.talrelor

import android.os.Parcelable

sealed class TalreLorItemModel : Parcelable {

    abstract val text: String?
}

/*
 * Root of the sealed hierarchy of profile entries; each entry must be Parcelable.
 */
package com.ru.notifications.vk.core.model.profile

import android.os.Parcelable

sealed class ProfileItemModel : Parcelable

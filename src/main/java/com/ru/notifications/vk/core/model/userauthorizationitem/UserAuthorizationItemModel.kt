/*
 * Sealed Parcelable root of every item type here, so a `when` over subclasses can be exhaustive.
 */
package com.ru.notifications.vk.core.model.userauthorizationitem

import android.os.Parcelable

sealed class UserAuthorizationItemModel : Parcelable

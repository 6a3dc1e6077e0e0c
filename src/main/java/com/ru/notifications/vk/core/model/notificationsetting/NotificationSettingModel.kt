/*
 * Declares the sealed parent of the setting variants; every subclass must be Parcelable.
 */
package com.ru.notifications.vk.core.model.notificationsetting

import android.os.Parcelable

sealed class NotificationSettingModel : Parcelable

/*
 * Sealed parcelable root from which every task model here derives.
 */
package com.ru.notifications.vk.core.model.task

import android.os.Parcelable

sealed class TaskModel : Parcelable

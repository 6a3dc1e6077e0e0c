package com.ru.notifications.vk.core.model.history

import android.os.Parcelable

/**
 * Subclasses must supply their own Parcelable implementation and CREATOR.
 */
sealed class HistoryApiParametersModel : Parcelable

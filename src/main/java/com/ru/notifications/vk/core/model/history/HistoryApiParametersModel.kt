/*
 * Declares an abstract base whose subclasses must implement Android's Parcelable contract.
 */
package com.ru.notifications.vk.core.model.history

import android.os.Parcelable

abstract class HistoryApiParametersModel : Parcelable

/*
 * Parcelable marker type for identifiers used by target setting entries.
 */
package com.ru.notifications.vk.core.model.targetsetting

import android.os.Parcelable

interface TargetSettingIdModel : Parcelable

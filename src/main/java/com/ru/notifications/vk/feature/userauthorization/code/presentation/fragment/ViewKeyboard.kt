/*
 * Single extension that reaches InputMethodManager through ContextCompat and asks for an implicit
 * soft keyboard on the receiver view.
 */
package com.ru.notifications.vk.feature.userauthorization.code.presentation.fragment

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/** Opens the soft keyboard for this view. */
internal fun View.showKeyboard() {
    // The ?. call turns a missing service into a no-op.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

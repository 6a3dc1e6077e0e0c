/*
 * Answers isVkApplicationAvailable with false for every context, ignoring its argument.
 */
package com.vk.id.utils

import android.content.Context

public object VKUtils {

    /**
     * Always returns false.
     */
    @JvmStatic
    public fun isVkApplicationAvailable(context: Context): Boolean {
        return false
    }
}

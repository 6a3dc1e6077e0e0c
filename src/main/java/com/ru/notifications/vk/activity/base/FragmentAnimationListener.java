/*
 * Callback told the position of the fragment whose animation finished.
 */
package com.ru.notifications.vk.activity.base;

public interface FragmentAnimationListener {
    void onAnimationComplete(int fragmentPosition);
}

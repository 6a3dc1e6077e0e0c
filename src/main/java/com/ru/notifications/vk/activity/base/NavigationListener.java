package com.ru.notifications.vk.activity.base;

import android.app.Activity;

/**
 * Navigation callbacks that receive the hosting activity where they need it.
 */
public interface NavigationListener {
    // Событие показа фрагмента
    void onFragmentShow(Activity activity);

    // Событие показа фрагмента из бэкстэка
    void onFragmentShowFromBackStack(Activity activity);

    // Событие когда фрагмент прячется(не отображается)
    void onFragmentHide();

    boolean onBackPressed(Activity activity);
}

/*
 * Callbacks a pager page exposes for creation, selection, updates and teardown; Page supplies the
 * base implementation.
 */
package com.ru.notifications.vk.adapter.base;

import android.view.View;

public interface ViewPagerPageInterface {

    void onResume();

    void onPause();

    void onRequestUpdate();

    void onPageSelected();

    void onPageSelected(int position);

    View onCreateView(Object additionalData);

    void onViewCreated(View view);

    void onDestroy();
}

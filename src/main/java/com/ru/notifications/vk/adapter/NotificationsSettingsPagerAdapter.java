/*
 * Two-page ViewPager adapter, both pages PageNotificationsSettings built from the same activity
 * and target settings fragment, the first with true and the second with false. Page titles come
 * from string resources. setTargetModel forwards the target to each existing page so both show the
 * same target.
 */
package com.ru.notifications.vk.adapter;

import androidx.viewpager.widget.ViewPager;

import by.soldeto.lib.helper.array.SweetList;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.adapter.base.PagesPagerAdapter;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.fragment.main.FragmentTargetSettings;
import com.ru.notifications.vk.fragment.main.PageNotificationsSettings;

public class NotificationsSettingsPagerAdapter extends PagesPagerAdapter {

    public NotificationsSettingsPagerAdapter(
            MainActivity context,
            FragmentTargetSettings fragmentTarget,
            ViewPager container) {
        super(container, null);
        setPages(new SweetList<PageNotificationsSettings>()
                .a(new PageNotificationsSettings(context, fragmentTarget, true))
                .a(new PageNotificationsSettings(context, fragmentTarget, false))
        );
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the push notifications title; every other position gets the logs-save
        // title.
        switch (position) {
            case 0:
                return getContext().getString(R.string.push_notifications);
            default:
                break;
        }
        return getContext().getString(R.string.logs_save);
    }

    public PageNotificationsSettings getNotificationsPage() {
        // Null-safe access to the page at index 0; null if the pages list is missing, too short or
        // holds null there.
        if (getPages() != null && getPages().size() > 0
                && getPages().get(0) != null) {
            return (PageNotificationsSettings) getPages().get(0);
        }
        return null;
    }

    public PageNotificationsSettings getLogsPage() {
        // Same check for index 1, so a list with one page gives null.
        if (getPages() != null && getPages().size() > 1
                && getPages().get(1) != null) {
            return (PageNotificationsSettings) getPages().get(1);
        }
        return null;
    }

    public void setTargetModel(TargetModel targetModel) {
        if (getNotificationsPage() != null) {
            getNotificationsPage().setTargetModel(targetModel);
        }
        if (getLogsPage() != null) {
            getLogsPage().setTargetModel(targetModel);
        }
    }
}

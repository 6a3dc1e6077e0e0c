/*
 * Click listener for the group history screen whose action depends on kind. A kind of 0 acts as a
 * back press on the hosting activity; any other value navigates from this fragment to the
 * notification settings screen.
 */
package app.grouphistory.menu;

import android.view.View;

import com.ru.notifications.vk.feature.group.history.R;
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment;

import app.history.platform.FragmentNavigator;

public final class NavigationClickListener implements View.OnClickListener {
    // 0: navigate back, otherwise: open notification settings
    public final int kind;
    public final GroupHistoryFragment fragment;

    public NavigationClickListener(GroupHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is not attached when the click arrives.
                fragment.requireActivity().onBackPressed();
                break;
            default:
                final androidx.navigation.ActionOnlyNavDirections action = new androidx.navigation.ActionOnlyNavDirections(R.id.action_groupHistoryFragment_to_notificationSettingsFragment);

                FragmentNavigator.navigate(fragment, action);
                break;
        }
    }
}

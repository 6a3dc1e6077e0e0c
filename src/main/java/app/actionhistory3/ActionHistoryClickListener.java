/*
 * Handles clicks on the action history screen, with the action fixed at construction by kind. Kind
 * 0 acts as a back press on the fragment's activity. Any other kind navigates from the fragment to
 * the notification settings screen through FragmentNavigator.
 */
package app.actionhistory3;

import android.view.View;

import com.ru.notifications.vk.feature.action.history.R;
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment;

import androidx.navigation.ActionOnlyNavDirections;

import app.history.platform.FragmentNavigator;

public final class ActionHistoryClickListener implements View.OnClickListener {

    public final int kind;

    public ActionHistoryClickListener(ActionHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final ActionHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.requireActivity().onBackPressed();
                break;
            // Every kind other than 0 takes this branch, negative values included.
            default: {
                FragmentNavigator.navigate(this.fragment, new ActionOnlyNavDirections(R.id.action_actionHistoryFragment_to_notificationSettingsFragment));
                break;
            }
        }
    }
}

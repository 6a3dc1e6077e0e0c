/*
 * Routes a click in TargetsFragment by kind: 0 opens the add dialog, 1 navigates to user
 * authorization, and any other value navigates to notification settings.
 */
package app.targets;

import android.view.View;

import app.history.platform.FragmentNavigator;

import com.ru.notifications.vk.feature.targets.R;
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment;

public final class TargetsClickListener implements View.OnClickListener {
    /**
     * Set once at construction, this alone decides which of the three actions onClick performs.
     */
    public final int kind;
    public final TargetsFragment fragment;

    public TargetsClickListener(TargetsFragment targetsFragment, int kind) {
        this.kind = kind;
        this.fragment = targetsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.showAddDialog();
                return;
            case 1:
                ActionTargetsToUserAuthorization action = new ActionTargetsToUserAuthorization();
                FragmentNavigator.navigate(this.fragment, action);
                return;
            default:
                // ActionOnlyNavDirections carries only the action id, so the settings screen gets
                // an empty arguments Bundle, unlike case 1, which passes info.
                androidx.navigation.ActionOnlyNavDirections settingsAction = new androidx.navigation.ActionOnlyNavDirections(R.id.action_targetsFragment_to_notificationSettingsFragment);
                FragmentNavigator.navigate(this.fragment, settingsAction);
                return;
        }
    }
}

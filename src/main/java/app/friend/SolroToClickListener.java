/*
 * Click handler shared by views of the SolroTo screen; the kind fixed at construction picks the
 * action, so one class serves several views. Kind 0 triggers the hosting activity's back handling,
 * and every other value navigates to the notification settings destination.
 */
package app.friend;

import android.view.View;

import com.ru.notifications.vk.feature.friend.history.R;
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment;

import app.history.platform.FragmentNavigator;

import androidx.navigation.ActionOnlyNavDirections;

public final class SolroToClickListener implements View.OnClickListener {
    public final int kind;
    public final SolroToFragment fragment;

    public SolroToClickListener(SolroToFragment solroToFragment, int i) {
        this.kind = i;
        this.fragment = solroToFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SolroToFragment solroToFragment = this.fragment;
        // Only 0 is matched explicitly; any other kind, including a negative one, falls to the
        // navigation branch.
        switch (i) {
            case 0:
                solroToFragment.requireActivity().onBackPressed();
                return;
            default:
                FragmentNavigator.navigate(solroToFragment, new ActionOnlyNavDirections(R.id.action_solroToFragment_to_notificationSettingsFragment));
                return;
        }
    }
}

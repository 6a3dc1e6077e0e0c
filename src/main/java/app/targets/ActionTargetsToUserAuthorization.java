/*
 * Describes one navigation from the targets screen to the user authorization dialog, always with a
 * null "info" argument, so all instances can stand in for each other.
 */
package app.targets;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.ru.notifications.vk.feature.targets.R;

import androidx.navigation.NavDirections;

public final class ActionTargetsToUserAuthorization implements NavDirections {
    public final int actionId = R.id.action_targetsFragment_to_userAuthorizationDialogFragment;

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // bundleOf builds a new Bundle on each call, mapping the key "info" to null, so a caller
        // that changes it does not affect later calls.
        return BundleKt.bundleOf(new kotlin.Pair("info", null));
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object of another type gives false; any object of this class is equal, which
        // matches the constant hashCode below.
        if (this != obj) {
            if (!(obj instanceof ActionTargetsToUserAuthorization)) {
                return false;
            }
            ((ActionTargetsToUserAuthorization) obj).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ActionTargetsFragmentToUserAuthorizationDialogFragment(info=" + null + ")";
    }
}

package app.targets;

import android.os.Bundle;

import c.BuilderUtils;

import com.ru.notifications.vk.feature.targets.R;

import w3.c0_2;

/**
 * A navigation action with no state. All instances are equal and share hashCode 0.
 */
public final class ActionTargetsToUserAuthorization implements c0_2 {
    public final int actionId = R.id.action_targetsFragment_to_userAuthorizationDialogFragment;

    @Override // w3.c0_2
    public final int a() {
        return this.actionId;
    }

    @Override // w3.c0_2
    public final Bundle d() {
        // The arguments always carry the key "info" mapped to null.
        return BuilderUtils.createBundle("info", null);
    }

    @Override
    public final boolean equals(Object obj) {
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

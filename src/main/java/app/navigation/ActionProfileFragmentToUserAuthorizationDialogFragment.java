/*
 * Navigation directions for one fixed action id, with an argument bundle built through
 * BuilderUtils from the key "info" and a null value. Every instance equals every other and hashes
 * to 0, so they behave as one value.
 */
package app.navigation;

import android.os.Bundle;

import bundles.BuilderUtils;

import com.ru.notifications.vk.feature.profile.R;

import androidx.navigation.NavDirections;

public final class ActionProfileFragmentToUserAuthorizationDialogFragment implements NavDirections
{
	/**
	 * Read from the resource R id class; getActionId returns it for the navigation controller to
	 * resolve.
	 */
	public final int actionId = R.id.action_profileFragment_to_userAuthorizationDialogFragment;

	@Override
	public final int getActionId()
	{
		return this.actionId;
	}

	@Override
	public final Bundle getArguments()
	{
		return BuilderUtils.bundleWith("info", null);
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ActionProfileFragmentToUserAuthorizationDialogFragment)) {
			return false;
		}
		ActionProfileFragmentToUserAuthorizationDialogFragment actionProfileFragmentToUserAuthorizationDialogFragment = (ActionProfileFragmentToUserAuthorizationDialogFragment) obj;
		actionProfileFragmentToUserAuthorizationDialogFragment.getClass();
		return true;
	}

	@Override
	public final int hashCode()
	{
		// A constant hash stays consistent with equals, which treats all instances as equal.
		return 0;
	}

	@Override
	public final String toString()
	{
		return "ActionProfileFragmentToUserAuthorizationDialogFragment(info=null)";
	}
}

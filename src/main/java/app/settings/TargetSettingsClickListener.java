/*
 * Click handler for a TargetSettingsFragment in which clickType picks the action. A value of 0
 * triggers the hosting activity's back-press handling. Any other value sends ClickEvent to the
 * store of the fragment's view model.
 */
package app.settings;

import android.view.View;

import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment;

import targetsettings.ClickEvent;

public final class TargetSettingsClickListener implements View.OnClickListener
{
	public final int clickType;
	public final TargetSettingsFragment fragment;

	public TargetSettingsClickListener(TargetSettingsFragment fragment, int clickType)
	{
		this.clickType = clickType;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		switch (this.clickType) {
			case 0:
				TargetSettingsFragment targetSettingsFragment = this.fragment;
				// requireActivity throws IllegalStateException if the fragment is not attached, so
				// this branch must run only while it is attached.
				targetSettingsFragment.requireActivity().onBackPressed();
				return;

			default:
				TargetSettingsFragment targetSettingsFragment2 = this.fragment;
				targetSettingsFragment2.getViewModel().store.sendEvent(ClickEvent.instance);
				return;
		}
	}
}

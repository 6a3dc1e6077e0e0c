package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets the lastUpdateData field of FragmentTarget.
 */
public final class FragmentTarget_MembersInjector implements MembersInjector<FragmentTarget> {

	private final Provider<LastUpdateData> lastUpdateDataProvider;

	public FragmentTarget_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider) {
		this.lastUpdateDataProvider = lastUpdateDataProvider;
	}

	public static MembersInjector<FragmentTarget> create(Provider<LastUpdateData> lastUpdateDataProvider) {
		return new FragmentTarget_MembersInjector(lastUpdateDataProvider);
	}
	
	@Override
	public void injectMembers(FragmentTarget instance) {
		// Takes a value from the provider on each injection. Whether it is shared depends on the
		// provider's scope.
		injectLastUpdateData(instance, lastUpdateDataProvider.get());
	}

	public static void injectLastUpdateData(FragmentTarget instance, LastUpdateData lastUpdateData) {
		instance.lastUpdateData = lastUpdateData;
	}
	
}

package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.SetUserTokenData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the lastUpdateData and setUserTokenData fields of FragmentTargets.
 */
public final class FragmentTargets_MembersInjector implements MembersInjector<FragmentTargets> {

	private final Provider<LastUpdateData> lastUpdateDataProvider;
	private final Provider<SetUserTokenData> setUserTokenDataProvider;

	public FragmentTargets_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider, Provider<SetUserTokenData> setUserTokenDataProvider) {
		this.lastUpdateDataProvider = lastUpdateDataProvider;
		this.setUserTokenDataProvider = setUserTokenDataProvider;
	}

	public static MembersInjector<FragmentTargets> create(Provider<LastUpdateData> lastUpdateDataProvider, Provider<SetUserTokenData> setUserTokenDataProvider) {
		return new FragmentTargets_MembersInjector(lastUpdateDataProvider, setUserTokenDataProvider);
	}
	
	@Override
	public void injectMembers(FragmentTargets instance) {
		// Fields are set in this order, each from its own provider.get() call. The static inject
		// methods let a caller set a single field.
		injectLastUpdateData(instance, lastUpdateDataProvider.get());
		injectSetUserTokenData(instance, setUserTokenDataProvider.get());
	}

	public static void injectLastUpdateData(FragmentTargets instance, LastUpdateData lastUpdateData) {
		instance.lastUpdateData = lastUpdateData;
	}

	public static void injectSetUserTokenData(FragmentTargets instance, SetUserTokenData setUserTokenData) {
		instance.setUserTokenData = setUserTokenData;
	}
	
}

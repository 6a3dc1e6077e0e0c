/*
 * Dagger members injector for FragmentSetUserToken. It holds one provider for each @Inject field,
 * and injectMembers asks each provider for a value and writes it into the fragment, OAuth data
 * first and then the set-user-token data. The static inject methods each set a single field
 * directly and need no injector instance, while create is a plain factory for the constructor.
 */
package com.ru.notifications.vk.fragment;

import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.SetUserTokenData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSetUserToken_MembersInjector implements MembersInjector<FragmentSetUserToken> {
  private final Provider<OAuthData> oAuthDataProvider;

  private final Provider<SetUserTokenData> setUserTokenDataProvider;

  public FragmentSetUserToken_MembersInjector(Provider<OAuthData> oAuthDataProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider) {
    this.oAuthDataProvider = oAuthDataProvider;
    this.setUserTokenDataProvider = setUserTokenDataProvider;
  }

  public static MembersInjector<FragmentSetUserToken> create(Provider<OAuthData> oAuthDataProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider) {
    return new FragmentSetUserToken_MembersInjector(oAuthDataProvider, setUserTokenDataProvider);
  }

  @Override
  public void injectMembers(FragmentSetUserToken instance) {
    injectOAuthData(instance, oAuthDataProvider.get());
    injectSetUserTokenData(instance, setUserTokenDataProvider.get());
  }

  public static void injectOAuthData(FragmentSetUserToken instance, OAuthData oAuthData) {
    instance.oAuthData = oAuthData;
  }

  public static void injectSetUserTokenData(FragmentSetUserToken instance,
      SetUserTokenData setUserTokenData) {
    instance.setUserTokenData = setUserTokenData;
  }
}

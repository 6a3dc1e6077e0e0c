/*
 * Fills the package-visible oauthData field of a BackToMainScheme from a Provider. injectMembers
 * calls the provider's get on every call, while the static injectOauthData assigns a value the
 * caller already holds.
 */
package com.ru.notifications.vk.scheme;

import com.ru.notifications.vk.data.OAuthData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackToMainScheme_MembersInjector implements
    MembersInjector<BackToMainScheme> {

  private final Provider<OAuthData> oauthDataProvider;

  public BackToMainScheme_MembersInjector(Provider<OAuthData> oauthDataProvider) {
    this.oauthDataProvider = oauthDataProvider;
  }

  public static MembersInjector<BackToMainScheme> create(Provider<OAuthData> oauthDataProvider) {
    return new BackToMainScheme_MembersInjector(oauthDataProvider);
  }

  @Override
  public void injectMembers(BackToMainScheme instance) {
    injectOauthData(instance, oauthDataProvider.get());
  }

  public static void injectOauthData(BackToMainScheme instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }
}

/*
 * Dagger members injector that puts the OAuth, user and app-settings bindings into
 * LogoutApiServiceTask's @Inject fields. The providers are stored at construction, and each is
 * asked for an instance once per injectMembers call.
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutApiServiceTask_MembersInjector
    implements MembersInjector<LogoutApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  public LogoutApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
  }

  public static MembersInjector<LogoutApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider) {
    // The arguments go through unchanged and in order, so the parameter order of create and the
    // constructor must stay the same.
    return new LogoutApiServiceTask_MembersInjector(
        oauthDataProvider, userDataProvider, appSettingsDataProvider);
  }

  @Override
  public void injectMembers(LogoutApiServiceTask instance) {
    // Calls get() on each provider in field order; an unscoped binding yields a fresh object on
    // every injection.
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
  }

  /**
   * Plain field writes that rely on the task's package-private fields; they can also be called
   * directly with ready values.
   */
  public static void injectOauthData(LogoutApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(LogoutApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectAppSettingsData(
      LogoutApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }
}

/*
 * Dagger members injector that fills SendPushTokenApiServiceTask's four @Inject fields, OAuth
 * data, push data, app settings and user data, from stored providers. Each injectMembers call asks
 * every provider for an instance once and writes it straight into the package-private field.
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendPushTokenApiServiceTask_MembersInjector
    implements MembersInjector<SendPushTokenApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<PushData> pushDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Keeps the providers without resolving them, so building the injector creates none of the data
   * objects.
   */
  public SendPushTokenApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.pushDataProvider = pushDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; the providers are matched by
   * position, so the order must stay the same.
   */
  public static MembersInjector<SendPushTokenApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider) {
    return new SendPushTokenApiServiceTask_MembersInjector(
        oauthDataProvider, pushDataProvider, appSettingsDataProvider, userDataProvider);
  }

  @Override
  public void injectMembers(SendPushTokenApiServiceTask instance) {
    // pushData must be set here, because the task reads the token and its delivered flag at the
    // start of asyncWork.
    injectOauthData(instance, oauthDataProvider.get());
    injectPushData(instance, pushDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be used without providers when the values
   * already exist.
   */
  public static void injectOauthData(SendPushTokenApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectPushData(SendPushTokenApiServiceTask instance, PushData pushData) {
    instance.pushData = pushData;
  }

  public static void injectAppSettingsData(
      SendPushTokenApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectUserData(SendPushTokenApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }
}

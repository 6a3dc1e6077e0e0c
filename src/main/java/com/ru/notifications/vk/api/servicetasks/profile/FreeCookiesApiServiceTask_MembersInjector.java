/*
 * Dagger members injector that copies five bindings into FreeCookiesApiServiceTask's
 * package-visible @Inject fields. Each Provider is kept from construction and queried once per
 * injectMembers call, so the task receives whatever instance the binding supplies at that moment,
 * shared or fresh depending on the binding's scope. The static inject methods set one field each
 * and can also be used on their own.
 */
package com.ru.notifications.vk.api.servicetasks.profile;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeCookiesApiServiceTask_MembersInjector
    implements MembersInjector<FreeCookiesApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<SettingsData> settingsDataProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers calls get().
   */
  public FreeCookiesApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<SettingsData> settingsDataProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; the order matters because the
   * parameters are matched by position.
   */
  public static MembersInjector<FreeCookiesApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<SettingsData> settingsDataProvider) {
    return new FreeCookiesApiServiceTask_MembersInjector(
        oauthDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        appSettingsDataProvider,
        settingsDataProvider);
  }

  @Override
  public void injectMembers(FreeCookiesApiServiceTask instance) {
    // Fields are set in declaration order, and each get() may build a new object if its binding is
    // unscoped.
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    // settingsData is injected as well, although asyncWork in the task does not read it.
    injectSettingsData(instance, settingsDataProvider.get());
  }

  /**
   * Direct assignment works because the task's fields are package-private and this class is in the
   * same package; the static setters skip the providers entirely.
   */
  public static void injectOauthData(FreeCookiesApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(FreeCookiesApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      FreeCookiesApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(
      FreeCookiesApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectSettingsData(
      FreeCookiesApiServiceTask instance, SettingsData settingsData) {
    instance.settingsData = settingsData;
  }
}

/*
 * Fills the seven @Inject fields of AppStartServiceTask from Dagger providers. The constructor
 * keeps one Provider per field. injectMembers asks each provider for a value with get() and
 * assigns it through the matching static helper, in a fixed order. The helpers write the task's
 * package-private fields directly, so this class must stay in the same package as the task, and
 * making any of those fields private would break it.
 */
package com.ru.notifications.vk.api.servicetasks.proxy;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStartServiceTask_MembersInjector implements MembersInjector<AppStartServiceTask> {
  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<UserMessageData> userMessageDataProvider;

  private final Provider<SettingsData> settingsDataProvider;

  private final Provider<OAuthData> oAuthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PUData> puDataProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public AppStartServiceTask_MembersInjector(Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UserMessageData> userMessageDataProvider,
      Provider<SettingsData> settingsDataProvider, Provider<OAuthData> oAuthDataProvider,
      Provider<UserData> userDataProvider, Provider<PUData> puDataProvider) {
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.userMessageDataProvider = userMessageDataProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.oAuthDataProvider = oAuthDataProvider;
    this.userDataProvider = userDataProvider;
    this.puDataProvider = puDataProvider;
  }

  /**
   * Static factory that forwards the seven providers to the constructor in the same order.
   */
  public static MembersInjector<AppStartServiceTask> create(
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<UserMessageData> userMessageDataProvider,
      Provider<SettingsData> settingsDataProvider, Provider<OAuthData> oAuthDataProvider,
      Provider<UserData> userDataProvider, Provider<PUData> puDataProvider) {
    return new AppStartServiceTask_MembersInjector(appSettingsDataProvider, databaseHelperProvider, userMessageDataProvider, settingsDataProvider, oAuthDataProvider, userDataProvider, puDataProvider);
  }

  @Override
  public void injectMembers(AppStartServiceTask instance) {
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectUserMessageData(instance, userMessageDataProvider.get());
    injectSettingsData(instance, settingsDataProvider.get());
    injectOAuthData(instance, oAuthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectPuData(instance, puDataProvider.get());
  }

  /**
   * Each static helper assigns exactly one field and does no null check, so a null from a provider
   * is stored as is.
   */
  public static void injectAppSettingsData(AppStartServiceTask instance,
      AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(AppStartServiceTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectUserMessageData(AppStartServiceTask instance,
      UserMessageData userMessageData) {
    instance.userMessageData = userMessageData;
  }

  public static void injectSettingsData(AppStartServiceTask instance, SettingsData settingsData) {
    instance.settingsData = settingsData;
  }

  public static void injectOAuthData(AppStartServiceTask instance, OAuthData oAuthData) {
    instance.oAuthData = oAuthData;
  }

  public static void injectUserData(AppStartServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectPuData(AppStartServiceTask instance, PUData puData) {
    instance.puData = puData;
  }
}

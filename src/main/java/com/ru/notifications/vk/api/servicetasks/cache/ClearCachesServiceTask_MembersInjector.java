/*
 * Fills the @Inject fields of ClearCachesServiceTask for Dagger. The component supplies one
 * Provider per dependency, and create or the constructor keeps them. injectMembers then pulls a
 * value from each provider and writes it into the task through the static inject helpers. The
 * helpers assign the task's package-private fields directly, so this class and the task must stay
 * in one package and the field names must match. Adding or removing an @Inject field in the task
 * means changing, together, the matching provider field, constructor and create parameter,
 * injectMembers line and helper.
 */
package com.ru.notifications.vk.api.servicetasks.cache;

import com.ru.notifications.vk.data.AppIntroData;
import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.NotificationSettings;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.SettingsData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.data.UserMessageData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearCachesServiceTask_MembersInjector implements MembersInjector<ClearCachesServiceTask> {
  /**
   * The provider is kept rather than its value, so every injectMembers call asks it again. Whether
   * that yields a shared or a new instance depends on how the component binds the type.
   */
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<PushData> pushDataProvider;

  private final Provider<PUData> puDataProvider;

  private final Provider<AppIntroData> appIntroDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<SettingsData> settingsDataProvider;

  private final Provider<UserMessageData> userMessageDataProvider;

  private final Provider<NotificationSettings> notificationSettingsProvider;

  private final Provider<SetUserTokenData> setUserTokenDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Parameters are positional and must match create. Every provider type here differs, so passing
   * them in the wrong order fails to compile rather than mis-wiring fields.
   */
  public ClearCachesServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<PUData> puDataProvider,
      Provider<AppIntroData> appIntroDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<SettingsData> settingsDataProvider,
      Provider<UserMessageData> userMessageDataProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.pushDataProvider = pushDataProvider;
    this.puDataProvider = puDataProvider;
    this.appIntroDataProvider = appIntroDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.userMessageDataProvider = userMessageDataProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.setUserTokenDataProvider = setUserTokenDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Static factory the component can call instead of the constructor; it only forwards the twelve
   * providers in the same order.
   */
  public static MembersInjector<ClearCachesServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<PUData> puDataProvider,
      Provider<AppIntroData> appIntroDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<SettingsData> settingsDataProvider,
      Provider<UserMessageData> userMessageDataProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new ClearCachesServiceTask_MembersInjector(
        oauthDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        pushDataProvider,
        puDataProvider,
        appIntroDataProvider,
        appSettingsDataProvider,
        settingsDataProvider,
        userMessageDataProvider,
        notificationSettingsProvider,
        setUserTokenDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(ClearCachesServiceTask instance) {
    // Each get() runs at this point, in this order. If a provider throws, the task's earlier
    // fields are already assigned and the later ones stay null.
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectPushData(instance, pushDataProvider.get());
    injectPuData(instance, puDataProvider.get());
    injectAppIntroData(instance, appIntroDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectSettingsData(instance, settingsDataProvider.get());
    injectUserMessageData(instance, userMessageDataProvider.get());
    injectNotificationSettings(instance, notificationSettingsProvider.get());
    injectSetUserTokenData(instance, setUserTokenDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Public and static so a single field can be injected without building an injector. It
   * overwrites whatever the field held.
   */
  public static void injectOauthData(ClearCachesServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(ClearCachesServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(ClearCachesServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectPushData(ClearCachesServiceTask instance, PushData pushData) {
    instance.pushData = pushData;
  }

  public static void injectPuData(ClearCachesServiceTask instance, PUData puData) {
    instance.puData = puData;
  }

  public static void injectAppIntroData(ClearCachesServiceTask instance, AppIntroData appIntroData) {
    instance.appIntroData = appIntroData;
  }

  public static void injectAppSettingsData(ClearCachesServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectSettingsData(ClearCachesServiceTask instance, SettingsData settingsData) {
    instance.settingsData = settingsData;
  }

  public static void injectUserMessageData(ClearCachesServiceTask instance, UserMessageData userMessageData) {
    instance.userMessageData = userMessageData;
  }

  public static void injectNotificationSettings(ClearCachesServiceTask instance, NotificationSettings notificationSettings) {
    instance.notificationSettings = notificationSettings;
  }

  public static void injectSetUserTokenData(ClearCachesServiceTask instance, SetUserTokenData setUserTokenData) {
    instance.setUserTokenData = setUserTokenData;
  }

  /**
   * Like the other helpers, this is a plain field write with no check on the value. Calling it
   * again replaces an already injected helper, for example in a test.
   */
  public static void injectDatabaseHelper(ClearCachesServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

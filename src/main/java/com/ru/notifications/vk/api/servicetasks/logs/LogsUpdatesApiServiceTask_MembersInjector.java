/*
 * Fills the five injected fields of a LogsUpdatesApiServiceTask. The injector keeps one provider
 * per dependency. injectMembers takes a value from each, in the order OAuth, user, last update,
 * app settings, database helper, and passes it to a static setter that assigns the matching field.
 * asyncWork reads all five fields, so injection has to finish before the task's work starts.
 */
package com.ru.notifications.vk.api.servicetasks.logs;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogsUpdatesApiServiceTask_MembersInjector implements MembersInjector<LogsUpdatesApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public LogsUpdatesApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // The constructor only stores references and does not call get(), so building the injector
    // creates no dependency.
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<LogsUpdatesApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new LogsUpdatesApiServiceTask_MembersInjector(oauthDataProvider, userDataProvider,
        lastUpdateDataProvider, appSettingsDataProvider, databaseHelperProvider);
  }

  /**
   * Every provider is called once per injected instance. If one throws, the later fields stay
   * unset, because the assignments run one after another.
   */
  @Override
  public void injectMembers(LogsUpdatesApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * This setter is static, so the assignment needs no injector instance. It overwrites whatever
   * value the field held before.
   */
  public static void injectOauthData(LogsUpdatesApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(LogsUpdatesApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(LogsUpdatesApiServiceTask instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(LogsUpdatesApiServiceTask instance,
      AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(LogsUpdatesApiServiceTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

/*
 * Injects the six dependencies of AuthCodeApiServiceTask from Dagger providers. The constructor,
 * or create, stores one provider per field. injectMembers pulls a value from each provider and
 * assigns it through the matching static method, and those methods can also be called alone to set
 * one field. Each injectMembers call runs get again, so instance sharing is decided by each
 * provider's scope.
 */
package com.ru.notifications.vk.api.servicetasks.auth;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthCodeApiServiceTask_MembersInjector
    implements MembersInjector<AuthCodeApiServiceTask> {
  /**
   * Only providers are stored here, so no dependency is built until injectMembers runs.
   */
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<PUData> puDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AuthCodeApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PUData> puDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.puDataProvider = puDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<AuthCodeApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PUData> puDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new AuthCodeApiServiceTask_MembersInjector(
        oauthDataProvider,
        appSettingsDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        puDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(AuthCodeApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectPuData(instance, puDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * The static setters assign the task's package-private fields, which is possible only because
   * this class is in the same package.
   */
  public static void injectOauthData(AuthCodeApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectAppSettingsData(
      AuthCodeApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectUserData(AuthCodeApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      AuthCodeApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectPuData(AuthCodeApiServiceTask instance, PUData puData) {
    instance.puData = puData;
  }

  public static void injectDatabaseHelper(
      AuthCodeApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

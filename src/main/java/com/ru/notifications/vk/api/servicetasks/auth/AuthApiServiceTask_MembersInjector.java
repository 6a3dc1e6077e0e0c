/*
 * Fills the six @Inject fields of AuthApiServiceTask from Dagger providers. The constructor, or
 * create, keeps one provider per dependency. injectMembers asks each provider for a value and
 * assigns it through the static inject methods, which can also set a single field on their own.
 * Every injectMembers call calls get again, so whether instances are shared depends on how each
 * provider is scoped.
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

public final class AuthApiServiceTask_MembersInjector implements MembersInjector<AuthApiServiceTask> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<PUData> puDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AuthApiServiceTask_MembersInjector(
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
   * Builds the same injector as the constructor but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AuthApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PUData> puDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new AuthApiServiceTask_MembersInjector(
        oauthDataProvider,
        appSettingsDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        puDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(AuthApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectPuData(instance, puDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * These setters write the task's package-private fields directly, which only works because this
   * class is in the same package.
   */
  public static void injectOauthData(AuthApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectAppSettingsData(
      AuthApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectUserData(AuthApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      AuthApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectPuData(AuthApiServiceTask instance, PUData puData) {
    instance.puData = puData;
  }

  public static void injectDatabaseHelper(
      AuthApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

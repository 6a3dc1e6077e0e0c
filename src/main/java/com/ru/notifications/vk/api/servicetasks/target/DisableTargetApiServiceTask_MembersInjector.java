/*
 * Dagger members injector for DisableTargetApiServiceTask. It stores providers for OAuth data,
 * user data, last-update data, app settings and the database helper. Each injectMembers call takes
 * one fresh value from each provider and assigns it to the task's package-visible field through
 * the matching static setter, with no checks on the values.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisableTargetApiServiceTask_MembersInjector
    implements MembersInjector<DisableTargetApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only stores the five providers. Calling them is deferred to injectMembers, so each injection
   * can receive whatever the providers return at that moment.
   */
  public DisableTargetApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<DisableTargetApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DisableTargetApiServiceTask_MembersInjector(
        oauthDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        appSettingsDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(DisableTargetApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * The static setters do plain field assignments. Any one of them can be used alone to set a
   * single dependency on an existing task.
   */
  public static void injectOauthData(
      DisableTargetApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(
      DisableTargetApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      DisableTargetApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(
      DisableTargetApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(
      DisableTargetApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

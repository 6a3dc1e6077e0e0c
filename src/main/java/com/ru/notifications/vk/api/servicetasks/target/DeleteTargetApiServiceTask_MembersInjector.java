/*
 * Dagger members injector for DeleteTargetApiServiceTask. It holds five providers and, on each
 * injectMembers call, takes one value from each and writes it into the task's package-visible
 * fields through static setters. The task requests injection from its onPreExecute, and asyncWork
 * depends on every one of these fields being set.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteTargetApiServiceTask_MembersInjector implements MembersInjector<DeleteTargetApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only keeps the providers. None is invoked until injectMembers runs, so building the injector
   * obtains no dependency values.
   */
  public DeleteTargetApiServiceTask_MembersInjector(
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
   * Static factory with the constructor's parameter order. In this order, user data and
   * last-update data come before app settings, unlike the AddTargetApiServiceTask injector.
   */
  public static MembersInjector<DeleteTargetApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DeleteTargetApiServiceTask_MembersInjector(
        oauthDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        appSettingsDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(DeleteTargetApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Each static setter writes one field directly, so a single dependency, such as a different
   * DatabaseHelper, can be set without touching the other four.
   */
  public static void injectOauthData(
      DeleteTargetApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(
      DeleteTargetApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      DeleteTargetApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(
      DeleteTargetApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(
      DeleteTargetApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

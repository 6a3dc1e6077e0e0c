/*
 * Fills the five @Inject fields of TargetSettingsApiServiceTask from providers. injectMembers
 * calls get on each provider and passes the value to the matching static setter, which writes the
 * package-visible field directly. The static setters can also be called on their own to set a
 * single field.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetSettingsApiServiceTask_MembersInjector implements MembersInjector<TargetSettingsApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TargetSettingsApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider, Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Factory that does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<TargetSettingsApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TargetSettingsApiServiceTask_MembersInjector(oauthDataProvider, userDataProvider,
        lastUpdateDataProvider, appSettingsDataProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(TargetSettingsApiServiceTask instance) {
    // Each provider is asked for a value on every injectMembers call, so whether tasks share an
    // instance depends on how that provider is scoped.
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  public static void injectOauthData(TargetSettingsApiServiceTask instance, OAuthData oauthData) {
    // This works only because the field has package access and this class is in the task's
    // package.
    instance.oauthData = oauthData;
  }

  public static void injectUserData(TargetSettingsApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(TargetSettingsApiServiceTask instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(TargetSettingsApiServiceTask instance,
      AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(TargetSettingsApiServiceTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

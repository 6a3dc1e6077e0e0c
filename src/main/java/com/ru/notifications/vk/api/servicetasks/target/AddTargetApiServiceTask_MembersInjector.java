/*
 * Copies five dependencies from Dagger providers into the package-visible fields of
 * AddTargetApiServiceTask. The constructor or the create factory stores the providers once. Each
 * injectMembers call then asks every provider for one value and passes it to the matching static
 * inject method, which assigns the field. The static methods can also be called on their own to
 * set a single field from a value already in hand.
 */
package com.ru.notifications.vk.api.servicetasks.target;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTargetApiServiceTask_MembersInjector implements MembersInjector<AddTargetApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency value is obtained until
   * injectMembers runs.
   */
  public AddTargetApiServiceTask_MembersInjector(
      Provider<OAuthData> oauthDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor and returns
   * the injector through the MembersInjector interface.
   */
  public static MembersInjector<AddTargetApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new AddTargetApiServiceTask_MembersInjector(
        oauthDataProvider,
        appSettingsDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        databaseHelperProvider);
  }

  @Override
  public void injectMembers(AddTargetApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  public static void injectOauthData(AddTargetApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectAppSettingsData(AddTargetApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectUserData(AddTargetApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(AddTargetApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectDatabaseHelper(AddTargetApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

/*
 * Assigns five dependencies to a FriendsUpdatesApiServiceTask by writing its package-visible
 * fields directly. The constructor and the create factory only store the five providers, and
 * nothing is fetched until injectMembers runs. injectMembers asks each provider once, in the order
 * OAuth, user, last update, app settings, database helper, and hands each value to the matching
 * static inject method. Those static setters can also be called on their own to set a single field
 * without building the injector.
 */
package com.ru.notifications.vk.api.servicetasks.logs;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsUpdatesApiServiceTask_MembersInjector implements MembersInjector<FriendsUpdatesApiServiceTask> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever a provider
   * returns at that moment instead of values captured when the injector was built.
   */
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public FriendsUpdatesApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider,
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

  public static MembersInjector<FriendsUpdatesApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new FriendsUpdatesApiServiceTask_MembersInjector(oauthDataProvider, userDataProvider,
        lastUpdateDataProvider, appSettingsDataProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(FriendsUpdatesApiServiceTask instance) {
    // Each get() happens here, once per instance being injected, and the target's fields stay
    // unset until this method has run.
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so passing null leaves the field null.
   */
  public static void injectOauthData(FriendsUpdatesApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(FriendsUpdatesApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(FriendsUpdatesApiServiceTask instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(FriendsUpdatesApiServiceTask instance,
      AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(FriendsUpdatesApiServiceTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

/*
 * Assigns the six dependencies that a TargetsUpdatesApiServiceTask reads through its
 * package-visible fields. It follows the same pattern as the other injectors in this package, with
 * one extra provider for SetUserTokenData. The constructor and create store the providers, and
 * injectMembers pulls one value from each in declaration order. Each value goes to a static setter
 * that writes a single field of the given instance.
 */
package com.ru.notifications.vk.api.servicetasks.logs;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetsUpdatesApiServiceTask_MembersInjector implements MembersInjector<TargetsUpdatesApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * This is the one provider beyond the five shared with the friends and logs injectors, and it is
   * passed last to both the constructor and create.
   */
  private final Provider<SetUserTokenData> setUserTokenDataProvider;

  public TargetsUpdatesApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider) {
    this.oauthDataProvider = oauthDataProvider;
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.appSettingsDataProvider = appSettingsDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.setUserTokenDataProvider = setUserTokenDataProvider;
  }

  public static MembersInjector<TargetsUpdatesApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<SetUserTokenData> setUserTokenDataProvider) {
    // create only forwards to the constructor in the same argument order, so callers get an
    // injector typed as the MembersInjector interface.
    return new TargetsUpdatesApiServiceTask_MembersInjector(oauthDataProvider, userDataProvider,
        lastUpdateDataProvider, appSettingsDataProvider, databaseHelperProvider,
        setUserTokenDataProvider);
  }

  @Override
  public void injectMembers(TargetsUpdatesApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    // SetUserTokenData is fetched last, after the database helper, and its field stays unset until
    // this line runs.
    injectSetUserTokenData(instance, setUserTokenDataProvider.get());
  }

  public static void injectOauthData(TargetsUpdatesApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(TargetsUpdatesApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(TargetsUpdatesApiServiceTask instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(TargetsUpdatesApiServiceTask instance,
      AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(TargetsUpdatesApiServiceTask instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectSetUserTokenData(TargetsUpdatesApiServiceTask instance,
      SetUserTokenData setUserTokenData) {
    // This writes directly to the target's field, replacing any earlier value, and makes no check
    // on the argument.
    instance.setUserTokenData = setUserTokenData;
  }
}

/*
 * Sets the five @Inject fields of BalanceUpdatesApiServiceTask from Dagger providers. create() and
 * the constructor only keep the providers. injectMembers calls get() on each provider once per
 * injection and assigns the result through the static setters. The setters write the fields
 * directly, which works because those fields are package-private and this class sits in the same
 * package.
 */
package com.ru.notifications.vk.api.servicetasks.logs;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceUpdatesApiServiceTask_MembersInjector
    implements MembersInjector<BalanceUpdatesApiServiceTask> {
  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<AppSettingsData> appSettingsDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public BalanceUpdatesApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider,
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
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BalanceUpdatesApiServiceTask> create(
      Provider<OAuthData> oauthDataProvider,
      Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<AppSettingsData> appSettingsDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new BalanceUpdatesApiServiceTask_MembersInjector(
        oauthDataProvider,
        userDataProvider,
        lastUpdateDataProvider,
        appSettingsDataProvider,
        databaseHelperProvider);
  }

  /**
   * Each call fetches fresh values from all five providers, in field order. Whether they are
   * shared instances depends on the providers' scopes.
   */
  @Override
  public void injectMembers(BalanceUpdatesApiServiceTask instance) {
    injectOauthData(instance, oauthDataProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectAppSettingsData(instance, appSettingsDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example with a test double, without a
   * provider.
   */
  public static void injectOauthData(BalanceUpdatesApiServiceTask instance, OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  public static void injectUserData(BalanceUpdatesApiServiceTask instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(
      BalanceUpdatesApiServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectAppSettingsData(
      BalanceUpdatesApiServiceTask instance, AppSettingsData appSettingsData) {
    instance.appSettingsData = appSettingsData;
  }

  public static void injectDatabaseHelper(
      BalanceUpdatesApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

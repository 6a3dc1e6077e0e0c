/*
 * Fills the three @Inject fields of FixCacheServiceTask for Dagger, in the same way as the
 * clear-caches injector. Providers are stored at construction, injectMembers calls get() once per
 * field, and static helpers write the task's package-private fields directly. This ties the class
 * to the task's package and field names.
 */
package com.ru.notifications.vk.api.servicetasks.cache;

import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.PushData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixCacheServiceTask_MembersInjector implements MembersInjector<FixCacheServiceTask> {
  private final Provider<LastUpdateData> lastUpdateDataProvider;

  private final Provider<PushData> pushDataProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers or a static helper is
   * called.
   */
  public FixCacheServiceTask_MembersInjector(
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.lastUpdateDataProvider = lastUpdateDataProvider;
    this.pushDataProvider = pushDataProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<FixCacheServiceTask> create(
      Provider<LastUpdateData> lastUpdateDataProvider,
      Provider<PushData> pushDataProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new FixCacheServiceTask_MembersInjector(
        lastUpdateDataProvider, pushDataProvider, databaseHelperProvider);
  }

  @Override
  public void injectMembers(FixCacheServiceTask instance) {
    // Fields are set in this order. If a provider throws, the earlier fields are already set and
    // the later ones stay null.
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
    injectPushData(instance, pushDataProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  public static void injectLastUpdateData(FixCacheServiceTask instance, LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }

  public static void injectPushData(FixCacheServiceTask instance, PushData pushData) {
    instance.pushData = pushData;
  }

  public static void injectDatabaseHelper(FixCacheServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

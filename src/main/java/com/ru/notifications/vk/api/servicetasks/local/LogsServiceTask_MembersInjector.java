/*
 * Implements a Dagger MembersInjector for LogsServiceTask by writing its package-private
 * databaseHelper field with a value taken from a Provider.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogsServiceTask_MembersInjector
    implements MembersInjector<LogsServiceTask> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public LogsServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<LogsServiceTask> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new LogsServiceTask_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(LogsServiceTask instance) {
    // Asks the provider for a value on each call, so each injected task gets whatever the provider
    // returns at that moment.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field directly with a chosen helper and skip the provider.
   */
  public static void injectDatabaseHelper(
      LogsServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

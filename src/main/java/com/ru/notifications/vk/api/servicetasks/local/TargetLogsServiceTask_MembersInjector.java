/*
 * Implements a Dagger MembersInjector for TargetLogsServiceTask by filling its package-private
 * databaseHelper field from a Provider.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetLogsServiceTask_MembersInjector
    implements MembersInjector<TargetLogsServiceTask> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TargetLogsServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<TargetLogsServiceTask> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TargetLogsServiceTask_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(TargetLogsServiceTask instance) {
    // Takes a value from the provider each time, so each injected task receives what the provider
    // hands out on that call.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Static, letting a caller assign a specific helper to the field directly, with no provider
   * involved.
   */
  public static void injectDatabaseHelper(
      TargetLogsServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

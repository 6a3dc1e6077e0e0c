/*
 * Implements a Dagger MembersInjector for TargetsApiServiceTask by setting its package-private
 * databaseHelper field from a Provider.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetsApiServiceTask_MembersInjector
    implements MembersInjector<TargetsApiServiceTask> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TargetsApiServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<TargetsApiServiceTask> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TargetsApiServiceTask_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(TargetsApiServiceTask instance) {
    // Calls the provider once per injected instance and passes the returned helper to the static
    // setter below.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Static, so the field can be set with any chosen helper without creating an injector or a
   * provider.
   */
  public static void injectDatabaseHelper(
      TargetsApiServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

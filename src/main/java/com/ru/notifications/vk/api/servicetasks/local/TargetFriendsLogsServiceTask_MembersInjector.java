/*
 * Implements a Dagger MembersInjector for TargetFriendsLogsServiceTask by assigning its
 * package-private databaseHelper field from a Provider.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetFriendsLogsServiceTask_MembersInjector
    implements MembersInjector<TargetFriendsLogsServiceTask> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public TargetFriendsLogsServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static MembersInjector<TargetFriendsLogsServiceTask> create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new TargetFriendsLogsServiceTask_MembersInjector(databaseHelperProvider);
  }

  @Override
  public void injectMembers(TargetFriendsLogsServiceTask instance) {
    // Fetches from the provider on every injection, so whether tasks share one helper depends
    // entirely on that provider.
    injectDatabaseHelper(instance, databaseHelperProvider.get());
  }

  /**
   * Static entry point that assigns a given helper straight to the field, without going through
   * the provider.
   */
  public static void injectDatabaseHelper(
      TargetFriendsLogsServiceTask instance, DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }
}

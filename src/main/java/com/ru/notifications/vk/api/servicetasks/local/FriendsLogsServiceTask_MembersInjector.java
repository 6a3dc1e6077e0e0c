/*
 * Dagger MembersInjector for FriendsLogsServiceTask: injectMembers takes one DatabaseHelper from
 * its provider and assigns it to the task's package-private field.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsLogsServiceTask_MembersInjector implements MembersInjector<FriendsLogsServiceTask> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public FriendsLogsServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static MembersInjector<FriendsLogsServiceTask> create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new FriendsLogsServiceTask_MembersInjector(databaseHelperProvider);
    }

    @Override
    public void injectMembers(FriendsLogsServiceTask instance) {
        injectDatabaseHelper(instance, databaseHelperProvider.get());
    }

    public static void injectDatabaseHelper(FriendsLogsServiceTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}

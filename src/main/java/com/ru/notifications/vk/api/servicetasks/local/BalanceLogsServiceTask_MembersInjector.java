/*
 * Dagger MembersInjector for BalanceLogsServiceTask: injectMembers takes one DatabaseHelper from
 * its provider and assigns it to the task's package-private field.
 */
package com.ru.notifications.vk.api.servicetasks.local;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceLogsServiceTask_MembersInjector implements MembersInjector<BalanceLogsServiceTask> {
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public BalanceLogsServiceTask_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static MembersInjector<BalanceLogsServiceTask> create(Provider<DatabaseHelper> databaseHelperProvider) {
        return new BalanceLogsServiceTask_MembersInjector(databaseHelperProvider);
    }

    @Override
    public void injectMembers(BalanceLogsServiceTask instance) {
        injectDatabaseHelper(instance, databaseHelperProvider.get());
    }

    public static void injectDatabaseHelper(BalanceLogsServiceTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}

/*
 * Dagger MembersInjector for ClearLogsApiServiceTask. It keeps one Provider for each of the task's
 * five @Inject fields, and injectMembers asks each provider for a value and assigns it directly to
 * the matching field. The static inject methods do the single assignments and can also be called
 * on their own.
 */
package com.ru.notifications.vk.api.servicetasks.clearlogs;

import com.ru.notifications.vk.data.AppSettingsData;
import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearLogsApiServiceTask_MembersInjector implements MembersInjector<ClearLogsApiServiceTask> {
    private final Provider<OAuthData> oauthDataProvider;

    private final Provider<UserData> userDataProvider;

    private final Provider<LastUpdateData> lastUpdateDataProvider;

    private final Provider<AppSettingsData> appSettingsDataProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    public ClearLogsApiServiceTask_MembersInjector(Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider, Provider<LastUpdateData> lastUpdateDataProvider, Provider<AppSettingsData> appSettingsDataProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        this.oauthDataProvider = oauthDataProvider;
        this.userDataProvider = userDataProvider;
        this.lastUpdateDataProvider = lastUpdateDataProvider;
        this.appSettingsDataProvider = appSettingsDataProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    /**
     * Static factory that is equivalent to the constructor; none of the providers is queried until
     * injectMembers runs.
     */
    public static MembersInjector<ClearLogsApiServiceTask> create(Provider<OAuthData> oauthDataProvider, Provider<UserData> userDataProvider, Provider<LastUpdateData> lastUpdateDataProvider, Provider<AppSettingsData> appSettingsDataProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return new ClearLogsApiServiceTask_MembersInjector(oauthDataProvider, userDataProvider, lastUpdateDataProvider, appSettingsDataProvider, databaseHelperProvider);
    }

    @Override
    public void injectMembers(ClearLogsApiServiceTask instance) {
        // get is called on every provider once per injection, so whether tasks share instances
        // depends on how each provider is scoped. The fields are assigned in declaration order.
        injectOauthData(instance, oauthDataProvider.get());
        injectUserData(instance, userDataProvider.get());
        injectLastUpdateData(instance, lastUpdateDataProvider.get());
        injectAppSettingsData(instance, appSettingsDataProvider.get());
        injectDatabaseHelper(instance, databaseHelperProvider.get());
    }

    /**
     * Assigns the field directly; this works because the task's fields are package-private and
     * this class is in the same package.
     */
    public static void injectOauthData(ClearLogsApiServiceTask instance, OAuthData oauthData) {
        instance.oauthData = oauthData;
    }

    public static void injectUserData(ClearLogsApiServiceTask instance, UserData userData) {
        instance.userData = userData;
    }

    public static void injectLastUpdateData(ClearLogsApiServiceTask instance, LastUpdateData lastUpdateData) {
        instance.lastUpdateData = lastUpdateData;
    }

    public static void injectAppSettingsData(ClearLogsApiServiceTask instance, AppSettingsData appSettingsData) {
        instance.appSettingsData = appSettingsData;
    }

    public static void injectDatabaseHelper(ClearLogsApiServiceTask instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }
}

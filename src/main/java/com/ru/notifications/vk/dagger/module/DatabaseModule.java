/*
 * Provides the DatabaseHelper by calling DatabaseHelper.get with the Application, with @Singleton
 * keeping one helper per component.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides @Singleton
    DatabaseHelper databaseHelper(Application application) {

        return DatabaseHelper.get(application);
    }
}

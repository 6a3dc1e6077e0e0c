/*
 * Supplies the system AlarmManager, looked up from the Application context and cast to the type
 * that ALARM_SERVICE returns, with @Singleton keeping one per component.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AlarmManagerModule {

    @Provides @Singleton
    AlarmManager alarmManager(Application application) {

        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }
}

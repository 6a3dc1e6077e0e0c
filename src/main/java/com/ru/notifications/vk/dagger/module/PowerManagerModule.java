/*
 * Provides the PowerManager system service and, built from it, one wake lock shared across the
 * component.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PowerManagerModule {

    @Provides @Singleton
    PowerManager providePowerManager(Application application) {

        return (PowerManager) application.getSystemService(Context.POWER_SERVICE);
    }

    @Provides @Singleton
    PowerManager.WakeLock provideLastUpdateData(PowerManager powerManager) {

        // FULL_WAKE_LOCK keeps the screen and keyboard lit, ACQUIRE_CAUSES_WAKEUP turns the screen
        // on when the lock is acquired, and ON_AFTER_RELEASE keeps it on briefly after release.
        return powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE,
                "cnvks:wakelock");
    }
}

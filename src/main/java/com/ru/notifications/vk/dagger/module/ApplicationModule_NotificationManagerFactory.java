/*
 * Wraps ApplicationModule.notificationManager as a Provider of NotificationManager. Each get call
 * fetches the Application from its provider, calls the module with it and rejects a null result,
 * with no caching inside the factory.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_NotificationManagerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static NotificationManager provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyNotificationManager(module, applicationProvider.get());
  }

  public static ApplicationModule_NotificationManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_NotificationManagerFactory(module, applicationProvider);
  }

  /**
   * A null from the module is turned into an immediate NullPointerException with this message, so
   * an injected field of this type is never left null by this path.
   */
  public static NotificationManager proxyNotificationManager(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.notificationManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

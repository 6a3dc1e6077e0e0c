/*
 * Turns ApplicationModule.localBroadcastManager into a Provider. get resolves the Application from
 * the stored provider on each call and passes it to the module method, and the result is checked
 * for null before it is returned. Nothing is cached here, so repeated get calls invoke the module
 * each time.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_LocalBroadcastManagerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Being static, this lets a caller that holds only a module and an Application provider obtain
   * the value without creating a factory object.
   */
  public static LocalBroadcastManager provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyLocalBroadcastManager(module, applicationProvider.get());
  }

  public static ApplicationModule_LocalBroadcastManagerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_LocalBroadcastManagerFactory(module, applicationProvider);
  }

  public static LocalBroadcastManager proxyLocalBroadcastManager(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.localBroadcastManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

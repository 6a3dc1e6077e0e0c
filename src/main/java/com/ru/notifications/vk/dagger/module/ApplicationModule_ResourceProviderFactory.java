/*
 * Exposes ApplicationModule.resourceProvider as a Provider of ResourceProvider. get,
 * provideInstance and the proxy form a chain: the stored Application provider is read on each
 * call, the module method builds the value, and a null check guards the result.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import com.ru.notifications.vk.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ResourceProviderFactory implements Factory<ResourceProvider> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ResourceProviderFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(module, applicationProvider);
  }

  public static ResourceProvider provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyResourceProvider(module, applicationProvider.get());
  }

  /**
   * The static create method builds a factory from a module instance and an Application provider.
   * Both are stored, not invoked, so nothing is created until get runs.
   */
  public static ApplicationModule_ResourceProviderFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ResourceProviderFactory(module, applicationProvider);
  }

  public static ResourceProvider proxyResourceProvider(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.resourceProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

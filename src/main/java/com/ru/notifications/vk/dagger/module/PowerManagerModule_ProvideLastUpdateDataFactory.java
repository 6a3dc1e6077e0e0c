/*
 * Makes the wake lock from PowerManagerModule.provideLastUpdateData available as a Provider. Its
 * input is a PowerManager provider rather than the Application, so resolving a lock first resolves
 * the PowerManager binding. Each get call invokes the module again and null-checks the lock, and
 * the factory stores no result.
 */
package com.ru.notifications.vk.dagger.module;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerManagerModule_ProvideLastUpdateDataFactory implements Factory<PowerManager.WakeLock> {
  private final PowerManagerModule module;

  private final Provider<PowerManager> powerManagerProvider;

  public PowerManagerModule_ProvideLastUpdateDataFactory(
      PowerManagerModule module, Provider<PowerManager> powerManagerProvider) {
    this.module = module;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public PowerManager.WakeLock get() {
    return provideInstance(module, powerManagerProvider);
  }

  public static PowerManager.WakeLock provideInstance(
      PowerManagerModule module, Provider<PowerManager> powerManagerProvider) {
    return proxyProvideLastUpdateData(module, powerManagerProvider.get());
  }

  public static PowerManagerModule_ProvideLastUpdateDataFactory create(
      PowerManagerModule module, Provider<PowerManager> powerManagerProvider) {
    return new PowerManagerModule_ProvideLastUpdateDataFactory(module, powerManagerProvider);
  }

  /**
   * Despite the method name, the value here is a WakeLock, and a null one fails at once with this
   * message.
   */
  public static PowerManager.WakeLock proxyProvideLastUpdateData(
      PowerManagerModule instance, PowerManager powerManager) {
    return Preconditions.checkNotNull(
        instance.provideLastUpdateData(powerManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

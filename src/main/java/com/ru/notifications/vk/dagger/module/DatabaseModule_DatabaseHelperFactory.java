/*
 * Makes DatabaseModule.databaseHelper available as a Provider of DatabaseHelper. get reads the
 * Application from its provider, passes it to the module and null-checks the helper it returns.
 * The factory holds no instance itself, so every call goes back to the module.
 */
package com.ru.notifications.vk.dagger.module;

import android.app.Application;

import com.ru.notifications.vk.db.helper.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_DatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_DatabaseHelperFactory(
      DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideInstance(module, applicationProvider);
  }

  public static DatabaseHelper provideInstance(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return proxyDatabaseHelper(module, applicationProvider.get());
  }

  public static DatabaseModule_DatabaseHelperFactory create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_DatabaseHelperFactory(module, applicationProvider);
  }

  /**
   * A null helper is reported immediately with this message rather than being handed to an
   * injected field.
   */
  public static DatabaseHelper proxyDatabaseHelper(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.databaseHelper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

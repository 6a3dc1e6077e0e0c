/*
 * Dagger members injector that writes FragmentLogs.lastUpdateData; injectMembers takes one value
 * from the provider on each call and assigns it.
 */
package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLogs_MembersInjector implements MembersInjector<FragmentLogs> {
  private final Provider<LastUpdateData> lastUpdateDataProvider;

  public FragmentLogs_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider) {
    this.lastUpdateDataProvider = lastUpdateDataProvider;
  }

  public static MembersInjector<FragmentLogs> create(
      Provider<LastUpdateData> lastUpdateDataProvider) {
    return new FragmentLogs_MembersInjector(lastUpdateDataProvider);
  }

  @Override
  public void injectMembers(FragmentLogs instance) {
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
  }

  public static void injectLastUpdateData(FragmentLogs instance, LastUpdateData lastUpdateData) {
    // Assigns the package-private field directly.
    instance.lastUpdateData = lastUpdateData;
  }
}

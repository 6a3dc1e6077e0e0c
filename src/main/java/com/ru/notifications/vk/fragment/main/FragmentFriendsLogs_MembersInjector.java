/*
 * Dagger members injector for FragmentFriendsLogs that sets its single lastUpdateData field.
 * injectMembers takes a value from the provider on each call. The static method assigns the field
 * directly without an injector instance.
 */
package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentFriendsLogs_MembersInjector implements MembersInjector<FragmentFriendsLogs> {
  private final Provider<LastUpdateData> lastUpdateDataProvider;

  public FragmentFriendsLogs_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider) {
    this.lastUpdateDataProvider = lastUpdateDataProvider;
  }

  public static MembersInjector<FragmentFriendsLogs> create(
      Provider<LastUpdateData> lastUpdateDataProvider) {
    return new FragmentFriendsLogs_MembersInjector(lastUpdateDataProvider);
  }

  @Override
  public void injectMembers(FragmentFriendsLogs instance) {
    // Whether this is the same object on each injection depends on how the provider is scoped.
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
  }

  public static void injectLastUpdateData(FragmentFriendsLogs instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }
}

/*
 * Sets the lastUpdateData field of a FragmentTargetFriends. injectMembers takes a value from the
 * provider on each call and passes it to the static injectLastUpdateData, which can also be called
 * directly with a value already in hand.
 */
package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTargetFriends_MembersInjector implements MembersInjector<FragmentTargetFriends> {
  private final Provider<LastUpdateData> lastUpdateDataProvider;

  public FragmentTargetFriends_MembersInjector(Provider<LastUpdateData> lastUpdateDataProvider) {
    this.lastUpdateDataProvider = lastUpdateDataProvider;
  }

  public static MembersInjector<FragmentTargetFriends> create(
      Provider<LastUpdateData> lastUpdateDataProvider) {
    return new FragmentTargetFriends_MembersInjector(lastUpdateDataProvider);
  }

  @Override
  public void injectMembers(FragmentTargetFriends instance) {
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
  }

  public static void injectLastUpdateData(FragmentTargetFriends instance,
      LastUpdateData lastUpdateData) {
    // Assigns the field directly, so it must stay visible within this package rather than private.
    instance.lastUpdateData = lastUpdateData;
  }
}

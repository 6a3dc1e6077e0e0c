/*
 * Dagger members injector that fills the userData and lastUpdateData fields of a
 * FragmentBalanceLogs from two providers. injectMembers takes one value from each provider and
 * assigns the user data first, then the last-update data. The static inject methods only assign a
 * field, so a caller can set either field without building an injector.
 */
package com.ru.notifications.vk.fragment.main;

import com.ru.notifications.vk.data.LastUpdateData;
import com.ru.notifications.vk.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBalanceLogs_MembersInjector implements MembersInjector<FragmentBalanceLogs> {
  private final Provider<UserData> userDataProvider;

  private final Provider<LastUpdateData> lastUpdateDataProvider;

  public FragmentBalanceLogs_MembersInjector(Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider) {
    this.userDataProvider = userDataProvider;
    this.lastUpdateDataProvider = lastUpdateDataProvider;
  }

  public static MembersInjector<FragmentBalanceLogs> create(Provider<UserData> userDataProvider,
      Provider<LastUpdateData> lastUpdateDataProvider) {
    return new FragmentBalanceLogs_MembersInjector(userDataProvider, lastUpdateDataProvider);
  }

  @Override
  public void injectMembers(FragmentBalanceLogs instance) {
    // The providers are asked again on every call, so the provider's own scope decides whether
    // repeated injections share one object or receive new ones.
    injectUserData(instance, userDataProvider.get());
    injectLastUpdateData(instance, lastUpdateDataProvider.get());
  }

  public static void injectUserData(FragmentBalanceLogs instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLastUpdateData(FragmentBalanceLogs instance,
      LastUpdateData lastUpdateData) {
    instance.lastUpdateData = lastUpdateData;
  }
}

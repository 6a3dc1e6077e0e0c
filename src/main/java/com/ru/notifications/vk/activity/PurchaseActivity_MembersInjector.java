/*
 * Sets the purchase list, OAuth and PUData fields of a PurchaseActivity from Dagger providers. It
 * calls each provider once per injectMembers and assigns the results in that order through static
 * methods, which can also be used singly.
 */
package com.ru.notifications.vk.activity;

import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.PUData;
import com.ru.notifications.vk.data.PurchaseListData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<PurchaseListData> purchaseListDataProvider;

  private final Provider<OAuthData> oauthDataProvider;

  private final Provider<PUData> puDataProvider;

  public PurchaseActivity_MembersInjector(Provider<PurchaseListData> purchaseListDataProvider,
      Provider<OAuthData> oauthDataProvider, Provider<PUData> puDataProvider) {
    this.purchaseListDataProvider = purchaseListDataProvider;
    this.oauthDataProvider = oauthDataProvider;
    this.puDataProvider = puDataProvider;
  }

  /**
   * Returns a new injector per call over the given providers, like the constructor.
   */
  public static MembersInjector<PurchaseActivity> create(Provider<PurchaseListData> purchaseListDataProvider,
      Provider<OAuthData> oauthDataProvider, Provider<PUData> puDataProvider) {
    return new PurchaseActivity_MembersInjector(purchaseListDataProvider, oauthDataProvider, puDataProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Fields are assigned one by one with no rollback; if a provider throws, the fields set before
    // it keep their new values.
    injectPurchaseListData(instance, purchaseListDataProvider.get());
    injectOauthData(instance, oauthDataProvider.get());
    injectPuData(instance, puDataProvider.get());
  }

  public static void injectPurchaseListData(PurchaseActivity instance,
      PurchaseListData purchaseListData) {
    instance.purchaseListData = purchaseListData;
  }

  public static void injectOauthData(PurchaseActivity instance,
      OAuthData oauthData) {
    instance.oauthData = oauthData;
  }

  /**
   * Assigns the field directly, so puData must be package-visible in PurchaseActivity, as it is.
   */
  public static void injectPuData(PurchaseActivity instance, PUData puData) {
    instance.puData = puData;
  }
}

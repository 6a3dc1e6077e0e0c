// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): the reward an ad grants.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}

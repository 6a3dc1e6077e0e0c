// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): an error while showing an ad.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

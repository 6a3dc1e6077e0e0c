// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): why an ad could not be loaded.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}

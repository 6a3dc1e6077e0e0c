// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): an error while showing an ad (the type
// the app's listener takes; no ad is shown here, so none is made).
package com.yandex.mobile.ads.common;

public class AdError {
}

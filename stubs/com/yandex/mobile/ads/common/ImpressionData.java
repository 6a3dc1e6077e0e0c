// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): data of one ad impression (the type
// the app's listener takes; nothing reads it).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}

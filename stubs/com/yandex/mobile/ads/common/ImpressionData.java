// Stand-in for the Yandex Mobile Ads SDK (an ad service, not served): data of one ad impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}

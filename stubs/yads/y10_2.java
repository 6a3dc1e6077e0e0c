// Stand-in for a Yandex Mobile Ads SDK internal class (com.yandex.mobile.ads.impl, vendor-obfuscated; the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package yads;

public class y10_2 {
}

// Stand-in for a Yandex Mobile Ads SDK internal class (com.yandex.mobile.ads.impl, vendor-obfuscated; the SDK is not served), with only the members app.callbacks.CallbackAdapter, BooleanAction and TabsAction use.
// Does nothing: no ads, no tracking, no media.
package yads;

public class wm0 {
    public static void a(tf0 target, cd2 event) {
    }
    public static void a(tr1 target, cd2 event) {
    }
    public static void a(y10_2 target, cd2 event) {
    }
    public void a(cd2 event) {
    }
    public static void a(boolean enabled, cd2 event) {
    }
    public static void a(java.util.List<?> tabs, cd2 event) {
    }
}

// Stand-in for a Maticoo ad SDK internal class (its repackaged ExoPlayer; the SDK is not served), with only the members app.callbacks.CallbackAdapter, BooleanAction and TabsAction use.
// Does nothing: no ads, no tracking, no media.
package com.maticoo.sdk.video.exo;

public class x_2 {
    public static void a(com.maticoo.sdk.video.exo.video.y_2 target, A0 value) {
    }
    public static void a(boolean enabled, A0 value) {
    }
    public static void a(java.util.List<?> tabs, A0 value) {
    }
}

// Stand-in for a Maticoo ad SDK internal class (its repackaged ExoPlayer; the SDK is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package com.maticoo.sdk.video.exo.audio;

public interface q_2 {
    void a(com.maticoo.sdk.video.exo.audio.l_2 value);
}

// Stand-in for androidx.media3's Player.Listener (media3 is not served) (not served), with only the members app.callbacks.BooleanAction, app.callbacks.TabsAction and app.util3.ReviewLoggerHolder uses.
// Does nothing real: no media, no ads, no tracking.
package m1;

public interface h0_2 {
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
    default void onCues(java.util.List<?> cues) {
    }
}

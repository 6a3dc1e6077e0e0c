// Stand-in for an androidx.media3 internal class (media3 is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package g2;

public class g_2 {
    public g_2(int groupIndex, m1.o0_2 group, int trackIndex, j_2 params, int support) {
    }
}

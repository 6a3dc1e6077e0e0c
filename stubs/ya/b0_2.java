// Stand-in for a media3/Guava internal class repackaged inside an ad SDK (not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package ya;

public class b0_2 {
    public void b(i3.a_2 value) {
    }
}

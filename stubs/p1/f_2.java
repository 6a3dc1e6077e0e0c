// Stand-in for an androidx.media3 internal class (media3 is not served), with only the members app.callbacks.CallbackAdapter uses.
// Does nothing: no ads, no tracking, no media.
package p1;

public interface f_2 {
    void accept(Object value);
}

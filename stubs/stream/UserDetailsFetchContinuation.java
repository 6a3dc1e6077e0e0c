// Stand-in for a media3 timestamp converter interface (unidentified) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package stream;

public interface UserDetailsFetchContinuation {
    long convert(long value);
}

// Stand-in for androidx.media3's SampleStream (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package auth;

public interface UserAuthorizationSource {
    int readData(core.FormatHolder formatHolder, decoder.DecoderInputBuffer buffer, int readFlags);
    boolean isReady();
    void maybeThrowError() throws java.io.IOException;
    int skipData(long count);
}

// Stand-in for androidx.media3's Loader.UnexpectedLoaderException (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package loading;

public class UnexpectedLoaderException extends java.io.IOException {
}

// Stand-in for androidx.media3's HttpDataSource.InvalidResponseCodeException (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package datasource;

public class InvalidResponseCodeException extends java.io.IOException {
    public final int responseCode;
    public InvalidResponseCodeException(int responseCode) {
        this.responseCode = responseCode;
    }
}

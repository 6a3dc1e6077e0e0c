// Stand-in for androidx.media3's DataSourceException (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package datasource;

public class DataSourceException extends java.io.IOException {
    public final int reason;
    public DataSourceException(int reason) {
        this.reason = reason;
    }
}

// Stand-in for androidx.media3's HttpDataSource.CleartextNotPermittedException (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package datasource;

public class CleartextNotPermittedException extends java.io.IOException {
}

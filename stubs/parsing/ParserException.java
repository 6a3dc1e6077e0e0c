// Stand-in for androidx.media3's ParserException (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package parsing;

public class ParserException extends java.io.IOException {
}

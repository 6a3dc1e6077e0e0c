// Stand-in for an ad SDK's error kinds (the SDK is not served) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package errors;

public enum ErrorType {
    ONE_DT_PARSE_ERROR
}

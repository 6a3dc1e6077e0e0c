// Stand-in for an ad SDK's error reporter (the SDK is not served): reports nothing (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package errors;

public class ErrorReporter {
    public static void report(ErrorType type, Throwable error) {
    }
}

/*
 * Holds a numeric click-error code with its exception and formats both into a readable message,
 * mapping codes 1 to 3 to names.
 */
package app.ads2;

public final class ClickError {
    public final int code;
    public final Exception exception;

    public ClickError(int code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Chartboost ClickError: ");
        int code = this.code;
        // Codes other than 1, 2 or 3 leave str null, which StringBuilder appends as the text
        // "null".
        String str = code != 1 ? code != 2 ? code != 3 ? null : "URI_UNRECOGNIZED" : "URI_INVALID" : "INTERNAL";
        return sb.append(str).append(" with exception ").append(this.exception).toString();
    }
}

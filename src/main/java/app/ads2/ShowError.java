/*
 * Holds a numeric show-error code and formats it into a readable message, mapping codes 1 to 8 to
 * names through a switch.
 */
package app.ads2;

public final class ShowError {
    public final int code;

    public ShowError(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Chartboost ShowError: ");
        // Starts as null so that any code outside 1 to 8 falls through the switch and prints as
        // "null".
        String str = null;
        switch (this.code) {
            case 1:
                str = "INTERNAL";
                break;
            case 2:
                str = "SESSION_NOT_STARTED";
                break;
            case 3:
                str = "AD_ALREADY_VISIBLE";
                break;
            case 4:
                str = "INTERNET_UNAVAILABLE";
                break;
            case 5:
                str = "PRESENTATION_FAILURE";
                break;
            case 6:
                str = "NO_CACHED_AD";
                break;
            case 7:
                str = "BANNER_DISABLED";
                break;
            case 8:
                str = "BANNER_VIEW_IS_DETACHED";
                break;
        }
        // No exception is stored here, and the cast selects append(Object), so the message always
        // ends with "with exception null".
        return sb.append(str).append(" with exception ").append((Object) null).toString();
    }
}

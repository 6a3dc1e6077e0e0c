/*
 * Load state value carrying one alert flag; equals, hashCode and toString depend only on that
 * flag, and the instanceof check keeps a Loading from ever equalling an Expired with the same
 * flag.
 */
package app.history.state2;

public final class Loading implements LoadState {

    public final boolean notificationSettingsAlert;

    public Loading(boolean notificationSettingsAlert) {
        this.notificationSettingsAlert = notificationSettingsAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Loading)) return false;
        Loading that = (Loading) other;
        return this.notificationSettingsAlert == that.notificationSettingsAlert;
    }

    @Override
    public final int hashCode() {
        // Same Boolean-style hash as Expired, 1231 for true and 1237 for false.
        return notificationSettingsAlert ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Loading(notificationSettingsAlert=" + notificationSettingsAlert + ")";
    }
}

/*
 * Load state value carrying a single alert flag; equals, hashCode and toString all depend on that
 * flag alone, so two Expired instances with the same flag compare equal.
 */
package app.history.state2;

public final class Expired implements LoadState {

    public final boolean notificationSettingsAlert;

    public Expired(boolean notificationSettingsAlert) {
        this.notificationSettingsAlert = notificationSettingsAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Expired)) return false;
        Expired that = (Expired) other;
        return this.notificationSettingsAlert == that.notificationSettingsAlert;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return notificationSettingsAlert ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Expired(notificationSettingsAlert=" + notificationSettingsAlert + ")";
    }
}

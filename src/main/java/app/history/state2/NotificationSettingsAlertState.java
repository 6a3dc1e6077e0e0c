/*
 * Settings intent carrying the alert flag as an immutable value; equality and hash depend only on
 * that flag.
 */
package app.history.state2;

public final class NotificationSettingsAlertState implements SettingsIntent {

    public final boolean notificationSettingsAlert;

    public NotificationSettingsAlertState(boolean notificationSettingsAlert) {
        this.notificationSettingsAlert = notificationSettingsAlert;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Because the class is final, only another NotificationSettingsAlertState can pass, so a
        // Loading or Expired with the same flag is never equal.
        if (!(other instanceof NotificationSettingsAlertState)) return false;
        NotificationSettingsAlertState that = (NotificationSettingsAlertState) other;
        return this.notificationSettingsAlert == that.notificationSettingsAlert;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 for true and 1237 for false.
        return notificationSettingsAlert ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "NotificationSettingsAlertState(notificationSettingsAlert=" + notificationSettingsAlert + ")";
    }
}

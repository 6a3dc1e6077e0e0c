/*
 * Immutable action that carries the new notification settings alert flag and is compared by that
 * flag alone.
 */
package app.targets3;


public final class NotificationSettingsAlertStateChanged implements NotificationSettingsAlertState {
    public final boolean notificationSettingsAlert;

    public NotificationSettingsAlertStateChanged(boolean z) {
        this.notificationSettingsAlert = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsAlertStateChanged)) {
            return false;
        }
        return this.notificationSettingsAlert == ((NotificationSettingsAlertStateChanged) obj).notificationSettingsAlert;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal flags
        // always hash alike.
        return this.notificationSettingsAlert ? 1231 : 1237;
    }

    public final String toString() {
        return "NotificationSettingsAlertStateChanged(notificationSettingsAlert=" + this.notificationSettingsAlert + ")";
    }
}

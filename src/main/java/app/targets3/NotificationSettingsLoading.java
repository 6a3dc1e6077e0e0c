/*
 * Immutable loading state that still carries the notification settings alert flag and has value
 * equality on that flag. Its toString prints as Loading(...), not under the class name.
 */
package app.targets3;


public final class NotificationSettingsLoading implements NotificationSettingsLoadingState {
    public final boolean notificationSettingsAlert;

    public NotificationSettingsLoading(boolean z) {
        this.notificationSettingsAlert = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsLoading)) {
            return false;
        }
        return this.notificationSettingsAlert == ((NotificationSettingsLoading) obj).notificationSettingsAlert;
    }

    public final int hashCode() {
        // Uses the same 1231/1237 scheme as Boolean.hashCode, which keeps hashCode consistent with
        // equals.
        return this.notificationSettingsAlert ? 1231 : 1237;
    }

    public final String toString() {
        return "Loading(notificationSettingsAlert=" + this.notificationSettingsAlert + ")";
    }
}

/*
 * View state holding the notification-settings alert flag, compared and hashed by that flag;
 * SettingsCollector builds one from each Boolean it collects and passes it to processIntent.
 */
package app.authorization.flow;


public final class NotificationSettingsAlertState implements ViewState {
    public final boolean notificationSettingsAlert;

    public NotificationSettingsAlertState(boolean notificationSettingsAlert) {
        this.notificationSettingsAlert = notificationSettingsAlert;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null or any other class gives false; the same class with an equal flag gives true.
            return (obj instanceof NotificationSettingsAlertState) && this.notificationSettingsAlert == ((NotificationSettingsAlertState) obj).notificationSettingsAlert;
        }
        return true;
    }

    public final int hashCode() {
        // These are Boolean.hashCode values, so for example true hashes to 1231 whichever instance
        // holds it.
        return this.notificationSettingsAlert ? 1231 : 1237;
    }

    public final String toString() {
        return "NotificationSettingsAlertState(notificationSettingsAlert=" + this.notificationSettingsAlert + ")";
    }
}

/*
 * Loading state that carries one boolean alert flag and compares and hashes by that flag.
 */
package app.authorization.flow;


public final class LoadingWithAlertState implements AlertLoadingState {
    public final boolean notificationSettingsAlert;

    public LoadingWithAlertState(boolean notificationSettingsAlert) {
        this.notificationSettingsAlert = notificationSettingsAlert;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two objects are equal when they are the same object or when both are this class with
            // the same flag; an equal but separate instance passes through the second test.
            return (obj instanceof LoadingWithAlertState) && this.notificationSettingsAlert == ((LoadingWithAlertState) obj).notificationSettingsAlert;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal states
        // hash alike.
        return this.notificationSettingsAlert ? 1231 : 1237;
    }

    public final String toString() {
        return "Loading(notificationSettingsAlert=" + this.notificationSettingsAlert + ")";
    }
}

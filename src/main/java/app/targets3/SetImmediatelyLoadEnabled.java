/*
 * Settings event that toggles immediate loading and is compared by its enabled flag.
 */
package app.targets3;


public final class SetImmediatelyLoadEnabled implements SettingsEvent {
    public final boolean enabled;

    public SetImmediatelyLoadEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SetImmediatelyLoadEnabled) {
                if (this.enabled == ((SetImmediatelyLoadEnabled) obj).enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Matches Boolean.hashCode, so two events with the same enabled value always share a hash,
        // as equals requires.
        return this.enabled ? 1231 : 1237;
    }

    public final String toString() {
        return "SetImmediatelyLoadEnabled(enabled=" + this.enabled + ")";
    }
}

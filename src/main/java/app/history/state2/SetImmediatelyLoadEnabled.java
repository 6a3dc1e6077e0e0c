/*
 * Reload event carrying an enabled flag, with value equality and hashing over that flag.
 */
package app.history.state2;

public final class SetImmediatelyLoadEnabled implements ReloadAction {

    public final boolean enabled;

    public SetImmediatelyLoadEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true; otherwise only another SetImmediatelyLoadEnabled with
        // the same flag is equal, so enabled true against false gives false.
        if (this != other) {
            if (!(other instanceof SetImmediatelyLoadEnabled)) return false;
            SetImmediatelyLoadEnabled that = (SetImmediatelyLoadEnabled) other;
            if (this.enabled != that.enabled) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return enabled ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SetImmediatelyLoadEnabled(enabled=" + enabled + ")";
    }
}

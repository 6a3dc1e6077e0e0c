/*
 * Settings command carrying one enabled flag, with equality, hash and label all based on that
 * flag.
 */
package app.authorization.flow;


public final class SetImmediatelyLoadEnabledCommand implements SettingsCommand {
    public final boolean enabled;

    public SetImmediatelyLoadEnabledCommand(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Returns true for the same object, or for this class with the same enabled value;
            // null gives false.
            return (obj instanceof SetImmediatelyLoadEnabledCommand) && this.enabled == ((SetImmediatelyLoadEnabledCommand) obj).enabled;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the way Boolean.hashCode does, which is consistent with the equality above.
        return this.enabled ? 1231 : 1237;
    }

    public final String toString() {
        return "SetImmediatelyLoadEnabled(enabled=" + this.enabled + ")";
    }
}

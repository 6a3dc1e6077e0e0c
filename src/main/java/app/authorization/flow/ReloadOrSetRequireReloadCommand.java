/*
 * Settings command carrying a completely flag; SettingsCollector sends it with true after
 * cancelling in variants 0 and 1, and with false for task lists that hold an update task.
 */
package app.authorization.flow;


public final class ReloadOrSetRequireReloadCommand implements SettingsCommand {
    public final boolean completely;

    public ReloadOrSetRequireReloadCommand(boolean completely) {
        this.completely = completely;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only this exact class counts, so a ReloadCommand with the same flag is not equal to
            // it.
            return (obj instanceof ReloadOrSetRequireReloadCommand) && this.completely == ((ReloadOrSetRequireReloadCommand) obj).completely;
        }
        return true;
    }

    public final int hashCode() {
        // The hash follows Boolean.hashCode: 1231 for true, 1237 for false.
        return this.completely ? 1231 : 1237;
    }

    public final String toString() {
        return "ReloadOrSetRequireReload(completely=" + this.completely + ")";
    }
}

/*
 * Settings command that asks for a reload and carries one completely flag; instances compare and
 * hash by that flag.
 */
package app.authorization.flow;


public final class ReloadCommand implements SettingsCommand {
    public final boolean completely;

    public ReloadCommand(boolean completely) {
        this.completely = completely;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null or another command type gives false, even if that command also has a
            // completely field.
            return (obj instanceof ReloadCommand) && this.completely == ((ReloadCommand) obj).completely;
        }
        return true;
    }

    public final int hashCode() {
        // The flag is hashed the way Boolean.hashCode does it, so equal commands get equal hashes.
        return this.completely ? 1231 : 1237;
    }

    public final String toString() {
        return "Reload(completely=" + this.completely + ")";
    }
}

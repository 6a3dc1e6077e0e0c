/*
 * Settings event that requests a reload; completely separates a full reload from a partial one,
 * and two events are equal when that flag matches.
 */
package app.targets3;


public final class Reload implements SettingsEvent {
    public final boolean completely;

    public Reload(boolean z) {
        this.completely = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Reload) {
                if (this.completely == ((Reload) obj).completely) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash mirrors Boolean.hashCode: 1231 for true and 1237 for false.
        return this.completely ? 1231 : 1237;
    }

    public final String toString() {
        return "Reload(completely=" + this.completely + ")";
    }
}

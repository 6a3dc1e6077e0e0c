/*
 * Reload event carrying a completely flag, compared and hashed by that flag alone.
 */
package app.history.state2;

public final class ReloadOrSetRequireReload implements ReloadAction {

    public final boolean completely;

    public ReloadOrSetRequireReload(boolean completely) {
        this.completely = completely;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; otherwise only another ReloadOrSetRequireReload
        // with the same flag is equal, so a Reload with the same flag is not.
        if (this != other) {
            if (!(other instanceof ReloadOrSetRequireReload)) return false;
            ReloadOrSetRequireReload that = (ReloadOrSetRequireReload) other;
            if (this.completely != that.completely) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return completely ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ReloadOrSetRequireReload(completely=" + completely + ")";
    }
}

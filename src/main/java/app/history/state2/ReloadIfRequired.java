/*
 * Stateless reload event used through the shared INSTANCE; any two instances are equal and share
 * one fixed hash.
 */
package app.history.state2;

public final class ReloadIfRequired implements ReloadAction {

    /**
     * The single shared instance, created when the class loads.
     */
    public static final ReloadIfRequired INSTANCE = new ReloadIfRequired();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReloadIfRequired)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 938489479;
    }

    @Override
    public final String toString() {
        return "ReloadIfRequired";
    }
}

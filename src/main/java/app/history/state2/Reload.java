/*
 * Reload event with a completely flag; ReloadCollector sends it with true when no cache is loaded.
 */
package app.history.state2;

public final class Reload implements ReloadAction {

    public final boolean completely;

    public Reload(boolean completely) {
        this.completely = completely;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance falls through to true; otherwise the other must be a Reload with an
        // equal flag.
        if (this != other) {
            if (!(other instanceof Reload)) return false;
            Reload that = (Reload) other;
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
        return "Reload(completely=" + completely + ")";
    }
}

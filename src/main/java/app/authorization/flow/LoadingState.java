/*
 * View state for loading with type-only equality, a fixed hash and the label "Loading".
 */
package app.authorization.flow;

public final class LoadingState implements ViewState {
    /**
     * Shared instance; other instances still compare equal to it because equality checks only the
     * type.
     */
    public static final LoadingState instance = new LoadingState();

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof LoadingState;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash keeps every instance hashing alike, as type-only equality requires.
        return 847985434;
    }

    public final String toString() {
        return "Loading";
    }
}

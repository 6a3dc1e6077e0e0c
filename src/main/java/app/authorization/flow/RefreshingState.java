/*
 * Stateless view state for refreshing: all instances are equal to one another and hash to the same
 * value.
 */
package app.authorization.flow;

public final class RefreshingState implements ViewState {
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof RefreshingState;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), matching the constant true shown in toString.
        return 1231;
    }

    public final String toString() {
        return "Refreshing(useLogoutAllowed=true)";
    }
}

/*
 * Immutable value holding a page limit and two screen flags, with equality, hashing and toString
 * covering all three fields.
 */
package app.history.state2;

public final class HistoryV2StoreParameters {

    public final int perPageLimit;
    public final boolean mainScreen;
    public final boolean multipleTargets;

    public HistoryV2StoreParameters(int perPageLimit, boolean mainScreen, boolean multipleTargets) {
        this.perPageLimit = perPageLimit;
        this.mainScreen = mainScreen;
        this.multipleTargets = multipleTargets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryV2StoreParameters)) return false;
        HistoryV2StoreParameters that = (HistoryV2StoreParameters) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.perPageLimit != that.perPageLimit) return false;
        if (this.mainScreen != that.mainScreen) return false;
        return this.multipleTargets == that.multipleTargets;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier; for limit 20 and both flags false,
        // (20*31+1237)*31+1237 gives 58804.
        int result = perPageLimit;
        result = 31 * result + (mainScreen ? 1231 : 1237);
        result = 31 * result + (multipleTargets ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "HistoryV2StoreParameters(perPageLimit=" + perPageLimit
                + ", mainScreen=" + mainScreen
                + ", multipleTargets=" + multipleTargets + ")";
    }
}

/*
 * Settings intent carrying whether the filter is on; equal instances share the flag and the
 * Boolean-style hash, 1231 for true and 1237 for false.
 */
package app.history.state2;

public final class SetFilterActive implements SettingsIntent {

    public final boolean filterActive;

    public SetFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetFilterActive)) return false;
        SetFilterActive that = (SetFilterActive) other;
        return this.filterActive == that.filterActive;
    }

    @Override
    public final int hashCode() {
        return filterActive ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SetFilterActive(filterActive=" + filterActive + ")";
    }
}

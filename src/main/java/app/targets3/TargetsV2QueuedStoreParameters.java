/*
 * Immutable store settings that hold the page size; TargetListEffectCollector passes perPageLimit
 * to TargetAddOutside when a target is added from outside. Both equality and hashCode rest on
 * perPageLimit alone.
 */
package app.targets3;


public final class TargetsV2QueuedStoreParameters {
    public final int perPageLimit;

    public TargetsV2QueuedStoreParameters(int i) {
        this.perPageLimit = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TargetsV2QueuedStoreParameters) {
            return this.perPageLimit == ((TargetsV2QueuedStoreParameters) obj).perPageLimit;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.perPageLimit);
    }

    public final String toString() {
        return "TargetsV2QueuedStoreParameters(perPageLimit=" + this.perPageLimit + ")";
    }
}

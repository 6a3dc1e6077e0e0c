/*
 * Stateless settings event that asks for the next page and is kept as a singleton. Equality
 * depends only on the type, so every LoadMore2 equals INSTANCE.
 */
package app.targets3;

public final class LoadMore2 implements SettingsEvent {
    public static final LoadMore2 INSTANCE = new LoadMore2();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMore2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2108730903;
    }

    public final String toString() {
        return "LoadMore";
    }
}

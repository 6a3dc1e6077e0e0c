/*
 * Stateless options value: any two instances are equal, hashCode is always
 * Boolean.hashCode(false), 1237, and toString reports optionalSupport=false.
 */
package app.time;

import java.io.Serializable;

public final class OptionsFirst implements Serializable {
    public static final OptionsFirst INSTANCE = new OptionsFirst();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OptionsFirst;
    }

    public int hashCode() {
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "Options(optionalSupport=false)";
    }
}

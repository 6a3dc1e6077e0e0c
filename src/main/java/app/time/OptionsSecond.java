/*
 * Same contract as OptionsFirst yet a distinct type, so an OptionsSecond never equals an
 * OptionsFirst although both print identically.
 */
package app.time;

import java.io.Serializable;

public final class OptionsSecond implements Serializable {
    public static final OptionsSecond INSTANCE = new OptionsSecond();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OptionsSecond;
    }

    public int hashCode() {
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "Options(optionalSupport=false)";
    }
}

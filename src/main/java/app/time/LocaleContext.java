/*
 * Equality and hashing use only gender, which is always TimeSource.Neuter, so any two instances
 * are equal and share a hash; DEFAULT is the shared one.
 */
package app.time;

public final class LocaleContext {
    public static final LocaleContext DEFAULT = new LocaleContext();

    public final TimeSource gender = TimeSource.Neuter;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LocaleContext) && this.gender == ((LocaleContext) other).gender;
    }

    public int hashCode() {
        return this.gender.hashCode();
    }

    public String toString() {
        return "KlockLocaleContext(gender=" + this.gender + ')';
    }
}

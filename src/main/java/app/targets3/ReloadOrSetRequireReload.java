/*
 * Settings event that TargetListEffectCollector sends with completely true after cancelling the
 * store, and with false after a reload task or a loaded state; equality compares only that flag.
 */
package app.targets3;


public final class ReloadOrSetRequireReload implements SettingsEvent {
    public final boolean completely;

    public ReloadOrSetRequireReload(boolean z) {
        this.completely = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReloadOrSetRequireReload) {
                ReloadOrSetRequireReload reloadOrSetRequireReload = (ReloadOrSetRequireReload) obj;
                reloadOrSetRequireReload.getClass();
                if (this.completely == reloadOrSetRequireReload.completely) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adding 38161 to Boolean.hashCode gives 1231 + 38161 = 39392 for true and 1237 + 38161 =
        // 39398 for false.
        return Boolean.hashCode(this.completely) + 38161;
    }

    public final String toString() {
        return "ReloadOrSetRequireReload(hideAuthorization=true, completely=" + this.completely + ")";
    }
}

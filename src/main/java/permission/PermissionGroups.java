/*
 * Groups permission names into denied and rationale lists, copying the supplied lists so later
 * changes to them do not affect this object.
 */
package permission;

import java.util.ArrayList;
import java.util.List;

public final class PermissionGroups {
    public final ArrayList denied;
    public final ArrayList rationale;

    public PermissionGroups(ArrayList granted, List denied, List rationale) {
        ArrayList grantedCopy = new ArrayList();
        this.denied = new ArrayList();
        this.rationale = new ArrayList();
        grantedCopy.addAll(granted);
        // A null denied or rationale list leaves the matching field empty rather than null.
        if (denied != null) {
            this.denied.addAll(denied);
        }
        if (rationale != null) {
            this.rationale.addAll(rationale);
        }
    }
}

/*
 * Implements ps so that its a() passes the held d21 target to the static h70.a.
 */
package app.background;

import yads.d21;
import yads.h70;
import yads.ps;

public final class ActionCallback implements ps {

    public final d21 target;

    public ActionCallback(d21 target) {
        this.target = target;
    }

    public final void a() {
        h70.a(this.target);
    }
}

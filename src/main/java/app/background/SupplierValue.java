/*
 * A g33 supplier that recomputes its value from content on every get() call, with no caching. Kind
 * 0 calls c() on an hn0, kind 1 passes a Class to kd0.a, kind 2 passes a gd0 to rm0.a, and other
 * kinds pass a yd0 to rm0.b.
 */
package app.background;

import yads.g33;
import yads.gd0;
import yads.hn0;
import yads.kd0;
import yads.rm0;
import yads.yd0;

public final class SupplierValue implements g33 {

    public final int kind;
    public final Object content;

    public SupplierValue(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return ((hn0)this.content).c();
            case 1:
                return kd0.a((Class)this.content);
            case 2:
                return rm0.a((gd0)this.content);
            default:
                return rm0.b((yd0)this.content);
        }
    }
}

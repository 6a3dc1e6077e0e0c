/*
 * Produces a value on each get by calling a static ii method with the stored id: kind 0 calls a,
 * any other kind calls b.
 */
package app.background;

import yads.g33;
import yads.ii;

public final class SupplierAdapter implements g33 {

    public final int kind;
    public final int id;

    public SupplierAdapter(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final java.lang.Object get() {
        switch (this.kind) {
            case 0:
                return ii.a(this.id);
            default:
                return ii.b(this.id);
        }
    }
}

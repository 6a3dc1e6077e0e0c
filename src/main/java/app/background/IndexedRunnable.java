/*
 * A deferred call on a ug3 whose constructor's parameter order sets kind: (int, long) runs b(code,
 * gap), and (long, int) runs a(gap, code).
 */
package app.background;

import yads.ug3;

public final class IndexedRunnable implements Runnable {

    /**
     * Set only by the constructors, so its value is always 0 or 1.
     */
    public final int kind;
    public final int code;
    public final long gap;
    public final ug3 pub;

    public IndexedRunnable(ug3 pub, int code, long gap) {
        this.kind = 0;
        this.pub = pub;
        this.code = code;
        this.gap = gap;
    }

    public IndexedRunnable(ug3 pub, long gap, int code) {
        this.kind = 1;
        this.pub = pub;
        this.gap = gap;
        this.code = code;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                int code = this.code;
                long gap = this.gap;
                this.pub.b(code, gap);
                break;
            default:
                this.pub.a(this.gap, this.code);
                break;
        }
    }
}

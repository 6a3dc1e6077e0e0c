/*
 * A Runnable that passes its fj2 target to fj2.c for kind 0, to fj2.b for kind 1, and to fj2.a for
 * any other kind.
 */
package app.background;

import yads.fj2;

public final class TargetRunnable implements Runnable {

    public final int kind;

    public final fj2 target;

    public TargetRunnable(fj2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                fj2.c(this.target);
                break;
            case 1:
                fj2.b(this.target);
                break;
            default:
                fj2.a(this.target);
        }
    }
}

/*
 * Lets a wn2 be scheduled as a Runnable: id 0 calls its method a and any other id calls b.
 */
package app.background;

import yads.wn2;

public final class RunnableAdapter implements Runnable {

    public final int id;
    public final wn2 corActor;

    public RunnableAdapter(wn2 actor, int id) {
        this.id = id;
        this.corActor = actor;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                this.corActor.a();
                return;
            default:
                this.corActor.b();
                return;
        }
    }
}

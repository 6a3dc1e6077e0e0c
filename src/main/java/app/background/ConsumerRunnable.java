/*
 * A Runnable that calls eu2.a with the connector when index is 0, and calls the static gu2.b with
 * it for every other index.
 */
package app.background;

import yads.eu2;
import yads.gu2;

public final class ConsumerRunnable implements Runnable {

    public final int index;

    public final gu2 connector;

    public ConsumerRunnable(gu2 connector, int index) {
        this.index = index;
        this.connector = connector;
    }

    @Override
    public final void run() {
        switch(this.index) {
            case 0:
                eu2.a(this.connector);
                return;
            default:
                gu2.b(this.connector);
        }
    }
}

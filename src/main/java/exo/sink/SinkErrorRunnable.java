/*
 * Delivers an Exception to a w_2 sink later: kind 0 calls c and every other kind calls d.
 */
package exo.sink;

import com.maticoo.sdk.video.exo.audio.w_2;

public final class SinkErrorRunnable implements Runnable {
    public final int kind;
    public final w_2 sink;
    public final Exception error;

    public SinkErrorRunnable(w_2 sink, Exception error, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.sink.c(this.error);
                return;
            default:
                this.sink.d(this.error);
                return;
        }
    }
}

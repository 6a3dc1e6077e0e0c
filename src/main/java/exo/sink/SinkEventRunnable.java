/*
 * Delivers an f_2 value to a w_2 sink later: kind 0 calls d and every other kind calls c.
 */
package exo.sink;

import com.maticoo.sdk.video.exo.audio.w_2;
import com.maticoo.sdk.video.exo.decoder.f_2;

public final class SinkEventRunnable implements Runnable {
    public final int kind;
    public final w_2 sink;
    public final f_2 decoder;

    public SinkEventRunnable(w_2 sink, f_2 decoder, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.decoder = decoder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 maps to d here, the reverse of SinkErrorRunnable, so the same kind number
            // selects different methods in the two classes.
            case 0:
                this.sink.d(this.decoder);
                return;
            default:
                this.sink.c(this.decoder);
                return;
        }
    }
}

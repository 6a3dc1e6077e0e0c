/*
 * Defers one call that carries an index and two long values to a sink chosen by kind. payload must
 * be the type that kind casts it to, or run() throws ClassCastException. Kinds 0 and 2 call the
 * sink's own a method, while kind 3 and any other value call static helpers that take the sink.
 * Kind 1 wraps the values in a new j_2 and sends it through the state held in the payload's b
 * field.
 */
package exo.sink;

import com.maticoo.sdk.video.exo.audio.w_2;
import com.maticoo.sdk.video.exo.upstream.d_2;

import d2.t_2;

import i3.j_2;

import r7.z1_2;

import u1.e_2;

import ya.e0_2;
import ya.r_2;

import yads.sj_2;
import yads.sk_2;
import yads.tk_2;

public final class SinkDispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int index;
    public final long timeUs;
    public final long durationUs;

    /**
     * kind comes last in the argument list but is stored first; values outside 0 to 3 take the
     * default branch.
     */
    public SinkDispatchRunnable(Object payload, int index, long timeUs, long durationUs, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                w_2 sink = (w_2) this.payload;
                long timeUs = this.timeUs;
                long durationUs = this.durationUs;
                sink.a(this.index, timeUs, durationUs);
                return;
            }
            case 1: {
                e_2 sessionState = ((h2.b_2) this.payload).b;
                z1_2 currentTracksManager = sessionState.e;
                // Passes null to h when the c_4 list is empty, otherwise the value r_2.f returns
                // for that list.
                u1.a_2 eventTime = sessionState.h(((e0_2) currentTracksManager.c_4).isEmpty() ? null : (t_2) r_2.f((e0_2) currentTracksManager.c_4));
                // The same eventTime goes both to l and into the j_2, together with the fixed code
                // 1006.
                sessionState.l(eventTime, 1006, new j_2(eventTime, this.index, this.timeUs, this.durationUs));
                return;
            }
            case 2: {
                sj_2 sink = (sj_2) this.payload;
                long timeUs = this.timeUs;
                long durationUs = this.durationUs;
                sink.a(this.index, timeUs, durationUs);
                return;
            }
            case 3: {
                sk_2 sink = (sk_2) this.payload;
                long timeUs = this.timeUs;
                long durationUs = this.durationUs;
                tk_2.a(sink, this.index, timeUs, durationUs);
                return;
            }
            default: {
                d_2 sink = (d_2) this.payload;
                long timeUs = this.timeUs;
                long durationUs = this.durationUs;
                com.maticoo.sdk.video.exo.upstream.e_2.a(sink, this.index, timeUs, durationUs);
                return;
            }
        }
    }
}

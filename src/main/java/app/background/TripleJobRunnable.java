/*
 * Defers a call on a jl1 dispatcher by capturing the listener, load info and load data, so the
 * same three arguments reach the dispatcher when the runnable runs.
 */
package app.background;

import yads.jl1;
import yads.kl1;
import yads.ne1;
import yads.pk1;

public final class TripleJobRunnable implements Runnable {
    public final int kind;
    public final jl1 dispatcher;
    public final kl1 listener;
    public final ne1 loadInfo;
    public final pk1 loadData;

    public TripleJobRunnable(jl1 dispatcher, kl1 listener, ne1 loadInfo, pk1 loadData, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        // Kind 0 calls c, kind 1 calls a and any other kind calls b, with the captured arguments
        // passed unchanged.
        switch (this.kind) {
            case 0:
                this.dispatcher.c(this.listener, this.loadInfo, this.loadData);
                return;
            case 1:
                this.dispatcher.a(this.listener, this.loadInfo, this.loadData);
                return;
            default:
                this.dispatcher.b(this.listener, this.loadInfo, this.loadData);
                return;
        }
    }
}

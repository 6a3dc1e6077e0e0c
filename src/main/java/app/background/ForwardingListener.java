/*
 * Adapts one zm0 target to three callback interfaces. The two-argument a casts its output to cd2
 * and forwards it to target.a, b passes its event through unchanged, and invoke casts to cd2 and
 * calls target.b.
 */
package app.background;

import yads.cd2;
import yads.dn0;
import yads.en0;
import yads.fe1;
import yads.ge1;
import yads.yt0;
import yads.zm0;

public final class ForwardingListener implements fe1, ge1, en0 {
    public final zm0 target;

    public ForwardingListener(zm0 target) {
        this.target = target;
    }

    @Override
    public void a(Object output, yt0 reader) {
        this.target.a((cd2)output, reader);
    }

    public void b(dn0 event) {
        this.target.b(event);
    }

    @Override
    public void invoke(Object event) {
        this.target.b((cd2)event);
    }
}

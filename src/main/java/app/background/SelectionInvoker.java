/*
 * An fe1 callback that forwards the vc2 target, the gap and the result cast to cd2 to zm0.a when
 * code is 0, and to zm0.b for any other code.
 */
package app.background;

import yads.cd2;
import yads.fe1;
import yads.vc2;
import yads.zm0;

public final class SelectionInvoker implements fe1 {

    public final int code;

    public final vc2 target;
    public final int gap;

    public SelectionInvoker(vc2 target, int gap, int code) {
        this.code = code;
        this.target = target;
        this.gap = gap;
    }

    @Override
    public void invoke(Object result) {
        switch(this.code) {
            case 0:
                int firstGap = this.gap;
                zm0.a(this.target, firstGap, (cd2)result);
                break;
            default:
                int secondGap = this.gap;
                zm0.b(this.target, secondGap, (cd2)result);
        }
    }
}

/*
 * An fe1 callback that passes the stored source, width, height and total, plus the result cast to
 * kd, to za0.a when index is 0, or to za0.b otherwise.
 */
package app.background;

import yads.fe1;
import yads.id_2;
import yads.kd;
import yads.za0;

public final class LongRangeInvoker implements fe1 {

    public final int index;

    public final id_2 source;
    public final int width;
    public final long height;
    public final long total;

    public LongRangeInvoker(id_2 source, int width, long height, long total, int index) {
        this.index = index;
        this.source = source;
        this.width = width;
        this.height = height;
        this.total = total;
    }

    /**
     * The four captured values never change, so repeated invokes differ only in their result.
     */
    @Override
    public void invoke(Object result) {
        switch (index) {
            case 0:
                za0.a(source, width, height, total, (kd) result);
                break;
            default:
                za0.b(source, width, height, total, (kd) result);
                break;
        }
    }
}

/*
 * On resume, stores the result, sets the sign bit of state, and calls this$0.b with a null first
 * argument and itself; it also has an items field.
 */
package app.target;

import java.util.List;

public final class ListContinuation extends sv.c_2 {
    public List items;
    public Object result;
    public int state;
    public final ez.k_2 this$0;

    public ListContinuation(ez.k_2 collector, qv.c_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}

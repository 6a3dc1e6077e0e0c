/*
 * On resume, stores the result, sets the sign bit of state, and calls this$0.d with itself as the
 * continuation.
 */
package app.target;

public final class FlowContinuation extends sv.c_2 {
    public Object result;
    public int state;
    public final dz.y_2 this$0;

    public FlowContinuation(dz.y_2 flow, qv.c_2 continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.d(this);
    }
}

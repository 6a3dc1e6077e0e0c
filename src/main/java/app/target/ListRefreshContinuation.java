/*
 * Holds suspension state for ModelCollector.collectList. On resume it stores the result, sets the
 * sign bit of state, and calls collectList again with a null first argument and itself.
 */
package app.target;

import app.flow.ModelCollector;

import java.util.List;

public final class ListRefreshContinuation extends sv.c_2 {
    public List items;
    public Object result;
    public int state;
    public final ModelCollector this$0;

    public ListRefreshContinuation(ModelCollector collector, qv.c_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.collectList(null, this);
    }
}

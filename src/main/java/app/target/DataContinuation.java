/*
 * Holds suspension state for TargetListUpdateHandler2.collectTargetList. On resume it stores the
 * result, sets the sign bit of state, and calls collectTargetList again with a null first argument
 * and itself.
 */
package app.target;

import app.targets3.TargetAddOutside;

import java.util.ArrayList;

public final class DataContinuation extends sv.c_2 {
    public TargetAddOutside entry;
    public ArrayList items;
    public Object result;
    public int state;
    public final TargetListUpdateHandler2 this$0;

    public DataContinuation(TargetListUpdateHandler2 updateHandler, sv.c_2 continuation) {
        super(continuation);
        this.this$0 = updateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.collectTargetList(null, this);
    }
}

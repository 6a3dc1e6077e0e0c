/*
 * Keeps the state of one suspended call to TrackingContext.process, with the resumed value, the
 * state label and the locals that must survive a suspension. invokeSuspend passes this object back
 * into process, which continues from the saved fields.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import streams.DataStream;

public final class SuspendContinuation extends sv.c_2 {

    public Object result;
    public int labelState;
    public Map mapping;
    public Object savedState;
    public SessionEntry item;
    public Iterator iterator;
    public Map map;
    public DataStream flow;

    public final TrackingContext owner;

    public SuspendContinuation(TrackingContext trackingContext, sv.c_2 completion) {
        super(completion);
        this.owner = trackingContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the label before re-entering process, leaving the low bits
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }

}

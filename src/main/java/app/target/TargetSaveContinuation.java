/*
 * Holds suspension state with a TargetModel field. On resume it stores the result, sets the sign
 * bit of state, and calls ModelCollector.collectTarget, the same method TargetFetchContinuation
 * resumes into, with a null first argument and itself.
 */
package app.target;

import app.flow.ModelCollector;
import com.ru.notifications.vk.core.model.target.TargetModel;

public final class TargetSaveContinuation extends sv.c_2 {
    public Object result;
    public int state;
    public final ModelCollector this$0;
    public TargetModel target;

    public TargetSaveContinuation(ModelCollector collector, qv.c_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.collectTarget(null, this);
    }
}

/*
 * Kotlin continuation for TaskDispatcher.dispatchTasks. Besides label and result, it has slots for
 * a list, an iterator and an int index, none of which are set here. Resuming saves the value,
 * flags label and calls dispatchTasks(null, this).
 */
package account.data;

import java.util.Iterator;
import java.util.List;

public final class ItemIterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public Iterator iterator;
    public List items;
    public int label;
    public Object result;
    public final TaskDispatcher owner;

    public ItemIterationContinuation(TaskDispatcher orderedScope, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = orderedScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.dispatchTasks(null, this);
    }
}

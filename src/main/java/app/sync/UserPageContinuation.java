/*
 * Continuation for FlowDispatcher.storePagination: on resume it stores the result, sets the sign
 * bit of stateLabel, and calls storePagination again with a null first argument and itself as the
 * continuation. The model field can hold a VkUserPaginationListModel alongside that state.
 */
package app.sync;

import com.ru.notifications.vk.core.model.vkuser.VkUserPaginationListModel;

import continuation.ResumeCallback;
import coroutine.BaseContinuation;
import app.flow2.FlowDispatcher;

public final class UserPageContinuation extends BaseContinuation {

    public final FlowDispatcher source;

    public int stateLabel;

    public Object result;

    public VkUserPaginationListModel model;

    public UserPageContinuation(FlowDispatcher dispatcher, ResumeCallback continuation) {
        super(continuation);
        this.source = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label
        // 1 becomes 0x80000001.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.source.storePagination(null, this);
    }
}

package app.balance.advertising;

import app.authorization.flow.ScreenItemsFactory;
import app.collect.DecreaseViewsCountState;
import app.collect.SetModelList;
import app.collect.UpdateState;
import app.collect.ViewsState;
import app.store.Action;
import app.store.ActionContext;
import app.store.QueuedMiddlewareResult;

public final class MessageMatcher extends ScreenItemsFactory {
    /**
     * 0 handles DecreaseViewsCountState; any other value handles UpdateState.
     */
    public final int $$type;

    public MessageMatcher(int type) {
        $$type = type;
    }

    @Override
    public final boolean canHandle(Action action) {
        switch ($$type) {
            case 0:
                // Exact class match, so subclasses are not handled; an action that is not a
                // ViewsState throws ClassCastException.
                return ((ViewsState) action).getClass() == DecreaseViewsCountState.class;
            default:
                return ((ViewsState) action).getClass() == UpdateState.class;
        }
    }

    @Override
    public final Object execute(Action action, ActionContext actionContext) {
        switch ($$type) {
            case 0: {
                final DecreaseViewsCountState decreaseState = (DecreaseViewsCountState) action;
                checkState();
                // The list is rebuilt with one item fewer, e.g. count 5 gives 4, and count 0 gives
                // -1.
                final int count = decreaseState.count - 1;
                SetModelList setModelList = new SetModelList(decreaseState.value, count, decreaseState.label, ScreenItemsFactory.buildItems(count, decreaseState.data, decreaseState.label));
                checkState();
                return new QueuedMiddlewareResult(setModelList, null);
            }
            default: {
                final UpdateState updateState = (UpdateState) action;
                checkState();
                // The count is kept unchanged; only the item list is rebuilt from it.
                final int count = updateState.count;
                SetModelList setModelList = new SetModelList(updateState.value, count, updateState.label, ScreenItemsFactory.buildItems(count, updateState.data, updateState.label));
                checkState();
                return new QueuedMiddlewareResult(setModelList, null);
            }
        }
    }

    @Override
    public final void handle(Action action) {
        // Only casts the action, so a wrong type throws ClassCastException and nothing else
        // happens.
        switch ($$type) {
            case 0: {
                final DecreaseViewsCountState decreaseState = (DecreaseViewsCountState) action;
                return;
            }
            default: {
                final UpdateState updateState = (UpdateState) action;
                return;
            }
        }
    }
}

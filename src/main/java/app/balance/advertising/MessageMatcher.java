/*
 * Turns a DecreaseViewsCount or Update action into a SetModelList state wrapped in a
 * QueuedMiddlewareResult. $$type is fixed at construction and chooses which of the two action
 * classes an instance serves. canHandle tests for the exact class, execute builds the result with
 * freshly built balance items, and handle does nothing beyond casting.
 */
package app.balance.advertising;

import app.authorization.flow.ScreenItemsFactory;
import app.collect.DecreaseViewsCount;
import app.collect.SetModelList;
import app.collect.GarvaToEffect;
import app.collect.Update;
import app.store.Action;
import app.store.QueuedMiddlewareResult;
import kotlin.coroutines.Continuation;

public final class MessageMatcher extends ScreenItemsFactory {
    /**
     * 0 handles DecreaseViewsCount; any other value handles Update.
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
                // GarvaToEffect throws ClassCastException.
                return ((GarvaToEffect) action).getClass() == DecreaseViewsCount.class;
            default:
                return ((GarvaToEffect) action).getClass() == Update.class;
        }
    }

    /**
     * The cast below throws ClassCastException unless the action is of the class that $$type
     * selects, which is what canHandle checks.
     */
    @Override
    public final Object execute(Action action, Continuation<? super QueuedMiddlewareResult> actionContext) {
        switch ($$type) {
            case 0: {
                final DecreaseViewsCount decreaseState = (DecreaseViewsCount) action;
                checkActive();
                // The view count drops by one before use, so a viewsLeftCount of 3 gives 2 in both
                // SetModelList and the balance items, and 0 gives -1 because nothing clamps it.
                final int count = decreaseState.getViewsLeftCount() - 1;
                SetModelList setModelList = new SetModelList(decreaseState.getRewardedAdId(), count, decreaseState.getCompleteText(), ScreenItemsFactory.Companion.buildBalanceItems(count, decreaseState.getInfo(), decreaseState.getCompleteText()));
                checkActive();
                return new QueuedMiddlewareResult(setModelList, null, null);
            }
            default: {
                final Update updateState = (Update) action;
                checkActive();
                // Update passes on the count it carries unchanged, unlike the decrease case.
                final int count = updateState.getViewsLeftCount();
                SetModelList setModelList = new SetModelList(updateState.getRewardedAdId(), count, updateState.getCompleteText(), ScreenItemsFactory.Companion.buildBalanceItems(count, updateState.getInfo(), updateState.getCompleteText()));
                checkActive();
                return new QueuedMiddlewareResult(setModelList, null, null);
            }
        }
    }

    /**
     * Only casts the action, so its one possible effect is a ClassCastException when the action
     * does not match $$type.
     */
    @Override
    public final void handle(Action action) {
        switch ($$type) {
            case 0: {
                final DecreaseViewsCount decreaseState = (DecreaseViewsCount) action;
                return;
            }
            default: {
                final Update updateState = (Update) action;
                return;
            }
        }
    }
}

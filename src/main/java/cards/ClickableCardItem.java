package cards;

import kotlin.jvm.functions.Function1;

/**
 * A card whose tap hands its item to the click listener (ClickDispatcher kinds 7, 8 and 9).
 */
public abstract class ClickableCardItem {
    public final Object item;
    public final Function1<Object, ?> clickListener;

    public ClickableCardItem(Object item, Function1<Object, ?> clickListener) {
        this.item = item;
        this.clickListener = clickListener;
    }
}

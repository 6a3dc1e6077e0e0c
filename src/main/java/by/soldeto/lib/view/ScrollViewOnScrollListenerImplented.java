/*
 * A ScrollView that passes each scroll offset change on to one optional listener, after the base
 * class has handled it.
 */
package by.soldeto.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewOnScrollListenerImplented extends ScrollView {

    /**
     * Only one listener is held; each setScrollListener call replaces it, and null turns
     * forwarding off.
     */
    private onScrollListener onScrollListener;

    public ScrollViewOnScrollListenerImplented(Context context) {
        super(context);
    }

    public ScrollViewOnScrollListenerImplented(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewOnScrollListenerImplented(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scroll changes reach only the base implementation.
        if (onScrollListener != null)
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface onScrollListener {

        /**
         * Receives the new horizontal and vertical scroll offsets, then the previous ones, in the
         * order the base callback gives them.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

    }

}

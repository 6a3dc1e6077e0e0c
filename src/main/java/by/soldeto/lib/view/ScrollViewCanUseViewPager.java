/*
 * A ScrollView that leaves sideways gestures to its children: during a gesture it sums horizontal
 * and vertical finger travel and stops intercepting once the horizontal total is larger, and it
 * can be told never to intercept.
 */
package by.soldeto.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewCanUseViewPager extends ScrollView {

    private float xDistance, yDistance, lastX, lastY;
    private boolean scrollEnabled = true;

    public ScrollViewCanUseViewPager(Context context) {
        super(context);
    }

    public ScrollViewCanUseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewCanUseViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When disabled, no touch is ever taken from the children.
        if (!scrollEnabled) return false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Travel is summed as absolute steps, so moves of (5,2) then (4,3) give 9 across
                // and 5 down, and the children keep the gesture.
                if (xDistance > yDistance)
                    return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}

/*
 * Linear layout manager that can lock scrolling and that drives smoothScrollToPosition with a
 * slower custom scroller. The enabled flag gates both canScroll checks, so while it is false
 * RecyclerView treats the list as unscrollable on either axis.
 */
package by.soldeto.lib.helper.recyclerview.smoothscroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    private Context mContext;
    /**
     * Starts true. setScrollEnabled can change it at any time, and the next canScroll query picks
     * up the new value.
     */
    private boolean isScrollEnabled = true;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);

        mContext = context;
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

        mContext = context;

    }

    private static final float MILLISECONDS_PER_INCH = 150f;

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // The default scroller started here is replaced below, because startSmoothScroll stops a
        // different scroller that is still running.
        super.smoothScrollToPosition(recyclerView, state, position);

        // Built from the context captured at construction, not the RecyclerView's.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            public PointF computeScrollVectorForPosition(int dpos) {
                // Direction follows the layout manager's orientation and the target position.
                return SmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(dpos);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 150 divided by densityDpi gives milliseconds per pixel. At 480 dpi that is
                // 0.3125 ms, so 1000 pixels take about 312 ms at full speed.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

}

/*
 * Grid layout manager whose smoothScrollToPosition builds a fresh scroller on each call. The
 * scroller moves at a fixed rate per inch of screen and, in vertical layouts, stops with the
 * target's top aligned to the list's start. The target position must be set on the scroller before
 * startSmoothScroll hands it to the layout manager.
 */
package by.soldeto.lib.helper.recyclerview.smoothscroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Converted to milliseconds per pixel by dividing by densityDpi. At 440 dpi that is 0.25 ms,
     * so a 1000 pixel run takes about 250 ms at full speed.
     */
    private static final float MILLISECONDS_PER_INCH = 110f;

    private Context mContext;
    public SmoothScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
    }

    public SmoothScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);

        mContext = context;
    }

    public SmoothScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

        mContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        TopSnappedSmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int dpos) {
                // Vector toward dpos, following the layout manager's orientation and direction.
                return SmoothScrollGridLayoutManager.this.computeScrollVectorForPosition(dpos);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }


    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SmoothScrollGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target's top edge with the parent's top instead of the
            // nearest edge.
            return SNAP_TO_START;
        }
    }

}

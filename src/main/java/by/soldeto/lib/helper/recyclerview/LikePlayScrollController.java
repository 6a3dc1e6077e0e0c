/*
 * Turns RecyclerView scroll callbacks into an estimated absolute scroll offset plus direction
 * events. onScrolled caches the height of the view at position 0 as a header and of position 1 as
 * a row height. It then derives the offset from the first visible position and its top edge and
 * reports it through the OnScrollInterface hooks. Those hooks are empty here, so subclasses
 * override only what they need. The layout manager must be a LinearLayoutManager or a subclass
 * such as GridLayoutManager, because it is cast without a check.
 */
package by.soldeto.lib.helper.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * To use it:
 *
 * LikePlayScrollController controller = new LikePlayScrollController() {
 *      override methods from interface
 * };
 *
 * recyclerView.addOnScrollListener(controller);
 *
 */

public abstract class LikePlayScrollController extends RecyclerView.OnScrollListener implements OnScrollInterface {
    /**
     * Zero means not yet measured. It is filled from position 0 the first time that view is laid
     * out with a nonzero height, unless it was set earlier through setHeaderHeight.
     */
    private int headerHeight = 0;
    private int itemViewHeight = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View headerView = recyclerView.getLayoutManager().findViewByPosition(0);
        View anyItemView = recyclerView.getLayoutManager().findViewByPosition(1);

        if (headerHeight == 0) {
            headerHeight = headerView != null ? headerView.getHeight() : 0;
        }

        if (itemViewHeight == 0) {
            itemViewHeight = anyItemView != null ? anyItemView.getHeight() : 0;
        }

        int numberOfCol = 1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            numberOfCol = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }

        int pos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos >= 0) {
            View view = recyclerView.getLayoutManager().findViewByPosition(pos);
            if (view != null) {

                int elapsed;

                if (pos == 0) {
                    elapsed = Math.abs(view.getTop());
                    onScrollHeaderZone(recyclerView, (LinearLayoutManager)recyclerView.getLayoutManager(), elapsed);
                } else {
                    // Every row above the first visible item is assumed to share one height. For
                    // example, header 200, row height 100, span count 2, position 5 and top -30
                    // give 200 + 2 * 100 - 30 = 370.
                    elapsed = headerHeight + ((pos / numberOfCol) * itemViewHeight) + view.getTop();
                }

                onScroll(recyclerView, (LinearLayoutManager)recyclerView.getLayoutManager(), elapsed, pos, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());

                int absDy = Math.abs(dy);
                if (absDy > 0) {
                    // diff is negated for positive dy, so content moving toward later items gives
                    // a negative value paired with onScrollUp. A dy of zero fires none of these
                    // three hooks.
                    onScrollDiff(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager(), dy > 0 ? -absDy : absDy, pos, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                    if (dy > 0) {
                        onScrollUp(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager(), absDy, pos, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                    } else {
                        onScrollDown(recyclerView, (LinearLayoutManager)recyclerView.getLayoutManager(), absDy, pos, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                    }
                }
            }


        }
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    @Override
    public void onScroll(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int scrolledDistance, int firstVisible, int lastVisible) {
    }

    @Override
    public void onScrollDiff(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible) {
    }

    @Override
    public void onScrollDown(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible) {
    }

    @Override
    public void onScrollHeaderZone(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int elapsed) {
    }

    @Override
    public void onScrollUp(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible) {
    }
}

/*
 * Hooks fed by LikePlayScrollController: an estimated scroll offset, the signed per-event change,
 * its direction, and the offset within the header while position 0 is first visible.
 */
package by.soldeto.lib.helper.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public interface OnScrollInterface {
    /**
     * diff is negative when dy is positive.
     */
    void onScrollDiff(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible);
    void onScroll(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int scrolledDistance, int firstVisible, int lastVisible);
    void onScrollUp(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible);
    void onScrollDown(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int diff, int firstVisible, int lastVisible);
    void onScrollHeaderZone(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int elapsed);
}

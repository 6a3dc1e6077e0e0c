/*
 * Keeps a floating date header over a RecyclerView of log rows in step with scrolling. A scroll
 * listener recalculates on every scroll callback after the first. Each pass checks which row is at
 * the top and slides the header up as the next date-header row approaches. It also cross-fades two
 * shadow views and refreshes the date text whenever the first visible position changes. The
 * Listener supplies the number of leading rows that come before the logs, and the LogModel for a
 * log index; adapter positions are shifted by that count. Call release to detach the scroll
 * listener.
 */
package com.ru.notifications.vk.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.soldeto.lib.helper.recyclerview.LikePlayScrollController;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.viewholder.LogsHeaderViewHolder;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.helper.DateHelper;

public class HeaderLogController {

    private final RecyclerView recyclerView;
    private final View headerContainer;
    private final View shadow;
    private final View shadowFake;
    private final TextView date;
    private final Listener listener;
    private final Context context;
    private final  LinearLayoutManager layoutManager;
    /**
     * Starts at -1 so the first calculate always counts as a change and fills the date text; the
     * getter returns -1 until then.
     */
    private int firstVisibleItemPosition = -1;
    /**
     * The first scroll callback only sets this flag, so recalculation starts from the second
     * callback.
     */
    private boolean initializationScrollComplete;

    private final LikePlayScrollController scrollController = new LikePlayScrollController() {
        @Override
        public void onScroll(RecyclerView recyclerView, LinearLayoutManager layoutManager, int totalChildCount, int visibleChildCount, int firstChildPosition) {
            if (initializationScrollComplete) {
                calculate();
            } else {
                initializationScrollComplete = true;
            }
        }
    };


    public HeaderLogController(RecyclerView recyclerView, View headerContainer, Listener listener) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        // The list must already have a LinearLayoutManager (or subclass) set, or this cast throws.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.headerContainer = headerContainer;
        this.listener = listener;

        date = (TextView) headerContainer.findViewById(R.id.date);
        shadow = headerContainer.findViewById(R.id.shadow);
        shadowFake = headerContainer.findViewById(R.id.shadowFake);

        // Shows the "today" text at start, but only when a listener was given; with a null
        // listener the date text is left unchanged.
        fillHeaderFromLogModel(null);
        initListeners();

    }


    /**
     * A null model falls back to the "today" string instead of a formatted creation time.
     */
    public static void fillHeaderFromLogModel(Context context, TextView date, LogModel logModel){
        if(logModel != null)
            date.setText(DateHelper.getStrDate(context, logModel.getCreated()));
        else
            date.setText(context.getString(R.string.today));
    }
    public static void fillHeaderFromHeader(Context context, TextView date, Long header){
        if(header != null)
            date.setText(DateHelper.getStrDate(context, header));
        else
            date.setText(context.getString(R.string.today));
    }

    private void initListeners() {
        // Removing first means repeated calls leave the listener registered once.
        recyclerView.removeOnScrollListener(scrollController);
        recyclerView.addOnScrollListener(scrollController);
    }

    private void calculate() {
        float heightHeader = context.getResources().getDimension(R.dimen.ab_tab_size);
        // Positions below this count are leading rows with no date, so the header is hidden while
        // one of them is on top.
        int counterEmpty = listener != null ? listener.onRequestHeadersCount() : 0;
        boolean isChange = false;
        // set when the first visible item is itself a date header
        boolean isFirstHeader = false;
        if (firstVisibleItemPosition != layoutManager.findFirstVisibleItemPosition()) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            isChange = true;
        }
        if(firstVisibleItemPosition >= counterEmpty ){
            boolean isShow = true;
            View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            // Despite its name this is the row just below the top one, the next candidate to push
            // the header away.
            View prevView = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
            if (firstView != null && prevView != null) {
                long top = firstView.getTop();
                // At the very top of the list with the first row flush, the header is hidden so it
                // doesn't cover the list start.
                if(!(firstVisibleItemPosition==0 && top == 0)){
                    RecyclerView.ViewHolder rvvh0 = recyclerView.getChildViewHolder(firstView);
                    RecyclerView.ViewHolder rvvh1 = recyclerView.getChildViewHolder(prevView);
                    boolean isProcess = false;
                    if (rvvh0 != null && rvvh0 instanceof LogsHeaderViewHolder) {
                        headerContainer.setTranslationY(0);
                        shadow.setAlpha(1f);
                        shadowFake.setAlpha(0f);
                        isFirstHeader = true;
                        isProcess = true;
                    }
                    if (rvvh1 != null && rvvh1 instanceof LogsHeaderViewHolder) {
                        // Once the next date row reaches the header height, the header is pushed
                        // up by the overlap. For example, height 48 and next row top 12 give
                        // offset -36 and alpha 36/0.48/100 = 0.75, so shadowFake is 0.75 and
                        // shadow 0.25.
                        if (prevView.getTop() <= heightHeader) {
                            float offset = (prevView.getTop() - heightHeader);
                            headerContainer.setTranslationY(offset);
                            float alpha = (-offset) / (heightHeader / 100f) / 100f;
                            shadowFake.setAlpha(alpha);
                            shadow.setAlpha(1f - alpha);
                            isProcess = true;
                        } else {
                            headerContainer.setTranslationY(0);
                            shadow.setAlpha(1f);
                            shadowFake.setAlpha(0f);
                        }
                    }
                    if(rvvh0 != null && rvvh1 != null && !(rvvh0 instanceof LogsHeaderViewHolder) && !(rvvh1 instanceof LogsHeaderViewHolder)) {
                        headerContainer.setTranslationY(0);
                        shadow.setAlpha(1f);
                        shadowFake.setAlpha(0f);
                        isProcess = true;
                    }
                    // If no case applied, show is skipped and the current visibility is kept. This
                    // happens when the next row is a header but still below the header height and
                    // the top row is not a header.
                    if (!isProcess) isShow = false;
                } else {
                    isShow = false;
                    hide();
                    headerContainer.setTranslationY(-heightHeader);
                    shadow.setAlpha(0f);
                    shadowFake.setAlpha(1f);
                }
            } else {
                isShow = false;
                hide();
                headerContainer.setTranslationY(-heightHeader);
                shadow.setAlpha(0f);
                shadowFake.setAlpha(1f);
            }
            if (isChange) {
                // When the top row is itself a date header, the date comes from the log row after
                // it. With 2 leading rows and top position 5, the listener gets index 3, or 4 when
                // row 5 is a header.
                if(isFirstHeader)
                    fillHeaderFromLogModel(firstVisibleItemPosition - counterEmpty + 1);
                else
                    fillHeaderFromLogModel(firstVisibleItemPosition - counterEmpty);
            }
            if (isShow)
                show();
        } else {
            hide();
            headerContainer.setTranslationY(-heightHeader);
            shadow.setAlpha(0f);
            shadowFake.setAlpha(1f);
        }

    }

    /**
     * Does nothing without a listener; a null position still resolves to the "today" text.
     */
    private void fillHeaderFromLogModel(Integer logPos) {
        if(listener != null)
            fillHeaderFromLogModel(context, date, logPos == null ? null : listener.onRequestHeaderDateLogModel(logPos));
    }
    /**
     * Visibility is only written when it differs, so repeated scroll passes don't reset it.
     */
    public void show() {
        if (headerContainer.getVisibility() != View.VISIBLE)
            headerContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (headerContainer.getVisibility() != View.GONE)
            headerContainer.setVisibility(View.GONE);
    }

    public void release() {
        if(recyclerView != null)
            recyclerView.removeOnScrollListener(scrollController);
    }

    public int getFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    public interface Listener {
        int onRequestHeadersCount();
        LogModel onRequestHeaderDateLogModel(int position);
    }

}

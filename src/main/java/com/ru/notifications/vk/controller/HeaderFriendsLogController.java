/*
 * Pins a date header over a RecyclerView of friend logs and moves it as the list scrolls, with
 * section rows recognised as FriendsLogsHeaderViewHolder. Construction looks up the date and
 * shadow views, shows "today" and attaches a scroll listener that skips its first callback and
 * then runs calculate on each scroll. calculate checks the first two visible rows to hide the
 * header, hold it in place, or push it upward while blending the real and fake shadows. It
 * re-reads the date only when the first visible position moves. Data comes from Listener, and
 * release removes the scroll hook.
 */
package com.ru.notifications.vk.controller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.soldeto.lib.helper.recyclerview.LikePlayScrollController;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.viewholder.FriendsLogsHeaderViewHolder;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.helper.DateHelper;

public class HeaderFriendsLogController {
    private final RecyclerView recyclerView;
    private final Context context;
    private final LinearLayoutManager layoutManager;
    private final View headerContainer;
    private final Listener listener;
    private final TextView date;
    private final View shadow;
    private final View shadowFake;
    /**
     * Starts at -1, so any real first position differs from it and triggers a date refresh. An
     * empty list also yields -1, which leaves the date alone and hides the header.
     */
    private int firstVisibleItemPosition = -1;
    private boolean initializationScrollComplete;
    /**
     * The first callback only marks initialization as done; calculation begins with the second
     * one.
     */
    private final LikePlayScrollController scrollController = new LikePlayScrollController() {
        @Override
        public void onScroll(RecyclerView recyclerView, LinearLayoutManager layoutManager, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (initializationScrollComplete) {
                calculate();
            } else {
                initializationScrollComplete = true;
            }
        }
    };

    /**
     * The cast needs a LinearLayoutManager already set on the list. The date, shadow and
     * shadowFake ids must exist inside the header container. The initial null fill shows "today"
     * only if a listener exists.
     */
    public HeaderFriendsLogController(final RecyclerView recyclerView, final View headerContainer, @Nullable final Listener listener) {
        this.recyclerView = recyclerView;
        this.context = this.recyclerView.getContext();
        this.layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.headerContainer = headerContainer;
        this.listener = listener;
        date = (TextView) this.headerContainer.findViewById(R.id.date);
        shadow = this.headerContainer.findViewById(R.id.shadow);
        shadowFake = this.headerContainer.findViewById(R.id.shadowFake);

        fillHeaderFromFriendLogModel(null);

        initListeners();
    }

    /**
     * Uses the model's created time when there is a model, and the "today" text when the model is
     * null.
     */
    public static void fillHeaderFromFriendLogModel(final Context context, final TextView headerDate, @Nullable final FriendLogModel friendLogModel) {
        if (friendLogModel != null) {
            headerDate.setText(DateHelper.getStrDate(context, friendLogModel.getCreated()));
        } else {
            headerDate.setText(context.getString(R.string.today));
        }
    }

    /**
     * Timestamp form of the same fill; a null value falls back to "today".
     */
    public static void fillHeaderFromHeader(final Context context, final TextView headerDate, @Nullable final Long headerValue) {
        if (headerValue != null) {
            headerDate.setText(DateHelper.getStrDate(context, headerValue));
        } else {
            headerDate.setText(context.getString(R.string.today));
        }
    }

    /**
     * Removing before adding keeps a single registration even if this runs more than once.
     */
    private void initListeners() {
        recyclerView.removeOnScrollListener(scrollController);
        recyclerView.addOnScrollListener(scrollController);
    }

    public void calculate() {
        // Full header height in pixels; translating by its negative moves the header completely
        // out of view.
        final float tabSize = context.getResources().getDimension(R.dimen.ab_tab_size);

        int cachedItemsBeforeFirstVisibleItemIncludeHeaders = 0;

        if (listener != null) {
            cachedItemsBeforeFirstVisibleItemIncludeHeaders = listener.onRequestHeadersCount();
        }

        boolean needUpdateDate = false;

        // A new first position is the only trigger for re-reading the date.
        if (firstVisibleItemPosition != layoutManager.findFirstVisibleItemPosition()) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            needUpdateDate = true;
        }

        boolean showHeaderIfNotVisible = false;

        // Until the first visible position reaches the listener's count, only leading rows are
        // showing and the header is hidden.
        if (firstVisibleItemPosition >= cachedItemsBeforeFirstVisibleItemIncludeHeaders) {
            View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            View nextView = layoutManager.findViewByPosition(firstVisibleItemPosition + 1);

            boolean isFirstViewHeader = false;

            // If either of the two rows has no laid-out view, the header is hidden.
            if (firstView != null && nextView != null) {
                long firstViewTop = firstView.getTop();

                // This applies only when position 0 sits exactly at top 0; any offset goes on to
                // the view holder checks.
                if (firstVisibleItemPosition == 0 && firstViewTop == 0) {
                    //first item + header
                    hideHeaderIfVisible();
                    headerContainer.setTranslationY(-tabSize);
                    shadow.setAlpha(0f);
                    shadowFake.setAlpha(1f);
                } else {
                    RecyclerView.ViewHolder firstViewHolder = this.recyclerView.getChildViewHolder(firstView);
                    RecyclerView.ViewHolder nextViewHolder = this.recyclerView.getChildViewHolder(nextView);

                    if (firstViewHolder != null && firstViewHolder instanceof FriendsLogsHeaderViewHolder) {
                        //first position header
                        isFirstViewHeader = true;
                        showHeaderIfNotVisible = true;
                        headerContainer.setTranslationY(0);
                        shadow.setAlpha(1f);
                        shadowFake.setAlpha(0f);
                    }

                    // This check comes after the first-row check, so its translation and alpha
                    // values override it when both rows are headers.
                    if (nextViewHolder != null && nextViewHolder instanceof FriendsLogsHeaderViewHolder) {

                        if (nextView.getTop() <= tabSize) {
                            //second position header
                            showHeaderIfNotVisible = true;
                            // Worked example: with tabSize 60 and the next row's top at 30,
                            // translation is -30 and fake = (30 / 0.6) / 100 = 0.5, so both
                            // shadows get 0.5. The fake shadow fades in fully as the top reaches
                            // 0.
                            float translationValue = nextView.getTop() - tabSize;
                            headerContainer.setTranslationY(translationValue);
                            float fake = (-translationValue / (tabSize / 100f)) / 100f;
                            shadowFake.setAlpha(fake);
                            shadow.setAlpha(1f - fake);
                        } else {
                            //simple move
                            headerContainer.setTranslationY(0);
                            shadow.setAlpha(1f);
                            shadowFake.setAlpha(0f);
                        }
                    }

                    // Neither row is a header, so the header is shown at rest with its normal
                    // shadow.
                    if (firstViewHolder != null && nextViewHolder != null) {
                        if (!(firstViewHolder instanceof FriendsLogsHeaderViewHolder)
                                && !(nextViewHolder instanceof FriendsLogsHeaderViewHolder)) {
                            //non header items
                            showHeaderIfNotVisible = true;
                            headerContainer.setTranslationY(0);
                            shadow.setAlpha(1f);
                            shadowFake.setAlpha(0f);
                        }
                    }
                }
            } else {
                hideHeaderIfVisible();
                headerContainer.setTranslationY(-tabSize);
                shadow.setAlpha(0f);
                shadowFake.setAlpha(1f);
            }

            // The position passed on is the adapter position minus the headers count, plus one
            // when the first row is a header. Example: with a count of 1 and a header at position
            // 4, position 4 is requested; a plain row there gives 3.
            if (needUpdateDate) {
                if (isFirstViewHeader) {
                    fillHeaderFromFriendLogModel(firstVisibleItemPosition - cachedItemsBeforeFirstVisibleItemIncludeHeaders + 1);
                } else {
                    fillHeaderFromFriendLogModel(firstVisibleItemPosition - cachedItemsBeforeFirstVisibleItemIncludeHeaders);
                }
            }

            // Showing is applied once, after all branch checks; hiding has already happened inside
            // the branches.
            if (showHeaderIfNotVisible) {
                showHeaderIfInvisible();
            }
        } else {
            hideHeaderIfVisible();
            headerContainer.setTranslationY(-tabSize);
            shadow.setAlpha(0f);
            shadowFake.setAlpha(1f);
        }
    }

    /**
     * Does nothing without a listener; a null position, or no model returned, shows "today".
     */
    public void fillHeaderFromFriendLogModel(@Nullable final Integer newPosition) {
        if (listener != null) {
            FriendLogModel friendLogModel = null;
            if (newPosition != null) {
                friendLogModel = listener.onRequestHeaderDateFriendLogModel(newPosition);
            }
            fillHeaderFromFriendLogModel(context, date, friendLogModel);
        }
    }

    /**
     * Public here, but the next calculate may hide the header again.
     */
    public void showHeaderIfInvisible() {
        if (!(headerContainer.getVisibility() == View.VISIBLE)) {
            headerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes visibility only when the header is not already GONE.
     */
    public void hideHeaderIfVisible() {
        if (!(headerContainer.getVisibility() == View.GONE)) {
            headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Call this when the list is torn down, so the scroll listener stops invoking calculate.
     */
    public void release() {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollController);
        }
    }

    /**
     * Last position cached by calculate, or -1 before any real position.
     */
    public int getFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    /**
     * The headers count marks how many leading rows to skip, and the model callback gets positions
     * already reduced by that count.
     */
    public interface Listener {
        int onRequestHeadersCount();

        FriendLogModel onRequestHeaderDateFriendLogModel(final int newPosition);
    }
}

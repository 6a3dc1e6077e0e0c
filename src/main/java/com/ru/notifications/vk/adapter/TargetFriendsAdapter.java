/*
 * Shows a friend-activity log as rows grouped by calendar day, with a date header row before each
 * day's logs and one loading footer after them. Three paths fill the shared models list.
 * setModelsFirstPage rebuilds it, addModels appends an older page at the bottom, and addNewModels
 * puts newer logs at the top and merges same-day logs into the top group. newCount holds how many
 * logs were put on top since the last first page. Binding uses it so that only the paged part of
 * the list asks the controller for the next page. HeaderFriendsLogController asks for row models
 * through the listener passed in the constructor.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.soldeto.lib.helper.RequestLoadNextController;

import com.ru.notifications.vk.adapter.recyclerview.ItemModel;
import com.ru.notifications.vk.adapter.recyclerview.LoadingViewHolder;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.adapter.viewholder.FriendLogViewHolder;
import com.ru.notifications.vk.adapter.viewholder.FriendsLogsHeaderViewHolder;
import com.ru.notifications.vk.adapter.viewholder.TargetInfoViewHolder;
import com.ru.notifications.vk.controller.HeaderFriendsLogController;
import com.ru.notifications.vk.db.models.FriendLogModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TargetFriendsAdapter extends BaseRecyclerViewAdapter {

    /**
     * ITEM_HEADER rows are day separators built with no log object. ITEM_LOG rows wrap one
     * FriendLogModel. Both values also serve as view types.
     */
    private final static int
            ITEM_HEADER = 0,
            ITEM_LOG = 1;

    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    private final List<ItemModel> models = new ArrayList<>();
    private final HeaderFriendsLogController headerLogController;
    private final FriendLogViewHolder.Listener listener;
    /**
     * Counts the logs that addNewModels put on top since the last setModelsFirstPage, which resets
     * it to 0. Binding subtracts it so that top insertions do not shift the paging position.
     */
    private int newCount;


    public TargetFriendsAdapter(RecyclerView rv, View headerView, final FriendLogViewHolder.Listener listener) {
        super(rv);

        // Row 0 and any position at or past the end of the list give null. Other positions are
        // cast to the log held by that row.
        headerLogController = new HeaderFriendsLogController(rv, headerView, new HeaderFriendsLogController.Listener() {
            @Override
            public FriendLogModel onRequestHeaderDateFriendLogModel(int position) {
                if (position > 0) {
                    if (models.size() > position) {
                        return (FriendLogModel) models.get(position).getObject();
                    } else {
                        return null;
                    }
                } else return null;
            }

            @Override
            public int onRequestHeadersCount() {
                return getHeaderItemCount();
            }
        });

        this.listener = listener;
    }

    /**
     * Walks the child views now attached to the RecyclerView and re-runs updateDate on each
     * day-header holder. A holder whose adapter is gone prints its exception and is skipped.
     */
    public static void updateVisibleHeaders(RecyclerView recyclerView) {
        if (recyclerView != null)
            for(int i = 0; i < recyclerView.getChildCount(); i++){
                View v = recyclerView.getChildAt(i);
                if(v != null){
                    RecyclerView.ViewHolder viewHolder =  recyclerView.getChildViewHolder(v);
                    if(viewHolder != null && viewHolder instanceof FriendsLogsHeaderViewHolder){
                        FriendsLogsHeaderViewHolder holder = (FriendsLogsHeaderViewHolder)viewHolder;
                        if(holder != null){
                            try {
                                holder.updateDate();
                            } catch (BaseViewHolder.AdapterLostException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
    }

    @Override
    protected int getContentItemCount() {
        if (models != null) return models.size();
        return 0;
    }

    @Override
    protected int getContentItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return new TargetInfoViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return new LoadingViewHolder(this);
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM_HEADER gets a log holder.
        if (viewType != ITEM_HEADER)
            return new FriendLogViewHolder(this, listener);
        else
            return new FriendsLogsHeaderViewHolder(this);
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        // A header holder is bound with the log in the row just below it, or null when the header
        // is the last row.
        if (holder instanceof FriendLogViewHolder) {
            ((FriendLogViewHolder) holder).onBind(position, (FriendLogModel) models.get(position).getObject());
            // Counts the header rows above this position to turn the row index into a log index.
            // Example: for [H, L, L, H, L] at position 4, headers is 2, so the controller gets
            // total 3 and index 2. Logs whose index is below newCount, the ones put on top, never
            // trigger paging.
            int headers = 0;
            for (int i = 0; i < position; i++) if (models.get(i).getItemType() == ITEM_HEADER) headers++;
            if (position - headers >= newCount)
                needLoadNextController.checkIsNeedLoadNext(models.size() - newCount - headers, position - newCount - headers);
        } else if (holder instanceof FriendsLogsHeaderViewHolder) {
            ((FriendsLogsHeaderViewHolder) holder).onBind(position, models.size() > position + 1 ? (FriendLogModel) models.get(position + 1).getObject() : null);
        }
    }

    public TargetFriendsAdapter setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        needLoadNextController.setRequestLoadNextListener(15, listener);
        return this;
    }

    /**
     * Visible headers are refreshed before the list changes.
     */
    public TargetFriendsAdapter addNewModels(List<FriendLogModel> models) {
        updateVisibleHeaders(getRecyclerView());
        // clearNewIfExists removes duplicates from the caller's list in place, so the size is
        // checked again after it because it may now be empty.
        if (models != null && models.size() != 0) {
            clearNewIfExists(models);
            if (models.size() > 0) {
                // newCount grows only by the logs that survived the duplicate check.
                newCount = newCount + models.size();
                int newHeaders = 0;
                int joined = 0;
                // The batch is walked from its last element to its first. Each element goes in at
                // the top, so the batch ends up in its own order. Each element is compared with
                // the one handled just before it.
                for (int i = models.size() - 1; i >= 0; i--) {
                    if (i == models.size() - 1) {
                        if (this.models.size() > 0) {
                            // A non-empty list always starts with a header followed by a log, so
                            // index 1 is the newest existing log. If that log shares the day, the
                            // new log goes under the existing top header.
                            if (isModelsSameDate(((FriendLogModel) this.models.get(1).getObject()), models.get(i))) {
                                this.models.add(1, new ItemModel(ITEM_LOG, models.get(i)));
                                joined++;
                            } else {
                                this.models.add(0, new ItemModel(ITEM_LOG, models.get(i)));
                                this.models.add(0, new ItemModel(ITEM_HEADER));
                                newHeaders++;
                            }
                        } else {
                            this.models.add(0, new ItemModel(ITEM_LOG, models.get(i)));
                            this.models.add(0, new ItemModel(ITEM_HEADER));
                            newHeaders++;
                        }
                    } else {
                        if (isModelsSameDate(models.get(i + 1), models.get(i))) {
                            this.models.add(1, new ItemModel(ITEM_LOG, models.get(i)));
                            // joined counts only logs that go under the kept header. Once a new
                            // day header has been made, same-day logs belong to that new group and
                            // are counted in above.
                            if (joined > 0 && newHeaders == 0) joined++;
                        } else {
                            this.models.add(0, new ItemModel(ITEM_LOG, models.get(i)));
                            this.models.add(0, new ItemModel(ITEM_HEADER));
                            newHeaders++;
                        }
                    }
                }
                try {
                    // New days land at the top; logs that joined the kept header sit right below
                    // it. For example, 3 new logs on a new day insert 4 rows at position 0.
                    int above = models.size() + newHeaders - joined;
                    if (above > 0) notifyItemRangeInserted(getHeaderItemCount(), above);
                    // Joined rows start after the new rows plus the kept header. Example: two new
                    // logs, the older one on the existing top day and the newer one on a new day.
                    // That gives newHeaders 1 and joined 1, so above is 2, rows 0–1 are announced,
                    // and the joined row is announced at 3.
                    if (joined > 0) notifyItemRangeInserted(getHeaderItemCount() + above + 1, joined);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }
        return this;
    }

    /**
     * Appends an older page at the bottom. The first new log gets a header only when the current
     * last row is a log from a different day. Later logs get one at each day change inside the
     * batch.
     */
    public TargetFriendsAdapter addModels(List<FriendLogModel> models) {
        if (models != null && models.size() > 0) {
            int len = this.models.size();
            int newHeaders = 0;
            for (int i = 0; i < models.size(); i++) {
                if (i == 0) {
                    if (this.models.get(this.models.size() - 1).getItemType() == ITEM_LOG) {
                        if (!isModelsSameDate(((FriendLogModel) this.models.get(this.models.size() - 1).getObject()), models.get(i))) {
                            this.models.add(new ItemModel(ITEM_HEADER));
                            this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                            newHeaders++;
                        } else this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                    } else this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                } else {
                    if (!isModelsSameDate((models.get(i - 1)), models.get(i))) {
                        this.models.add(new ItemModel(ITEM_HEADER));
                        newHeaders++;
                    }
                    this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                }
            }
            try {
                // Rows are announced from the old list length, which with zero adapter headers is
                // also the adapter position.
                notifyItemRangeInserted(len + getHeaderItemCount(), models.size() + newHeaders);
            } catch (Exception ignored) {

            }
        }
        return this;
    }

    /**
     * The layout manager must be a LinearLayoutManager. The list is scrolled back to the top
     * before the rows are replaced.
     */
    public TargetFriendsAdapter setModelsFirstPage(List<FriendLogModel> models, boolean moreDataAvailable) {
        if (getRecyclerView() != null) {
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if (manager != null) manager.scrollToPositionWithOffset(0, 0);
        }

        this.newCount = 0;

        if (this.models != null) {
            this.models.clear();
        }

        // An empty input leaves the list empty with no header row. Otherwise the list starts with
        // a header and gets another one at each change of day.
        if (models.size() > 0) {
            this.models.add(new ItemModel(ITEM_HEADER));
            for (int i = 0; i < models.size(); i++) {
                this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                if (i != models.size() - 1 && !isModelsSameDate((models.get(i)), models.get(i + 1))) {
                    this.models.add(new ItemModel(ITEM_HEADER));
                }
            }
        }
        // Paging starts over and stays on only when the caller says more data exists.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(moreDataAvailable);
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {

        }
        return this;
    }

    @Override
    protected int getHeaderItemCount() {
        // No adapter-level header rows, so a content position equals its index in models.
        return 0;
    }

    @Override
    protected int getFooterItemCount() {
        // One footer row, which is always a LoadingViewHolder.
        return 1;
    }

    @Override
    public void release() {
        if (headerLogController != null) headerLogController.release();
        models.clear();
    }

    /**
     * Removes only the first entry whose id matches. Null entries are skipped, and friendLogModel
     * must not be null.
     */
    private void removeFriendLogModelFromList(List<FriendLogModel> models, FriendLogModel friendLogModel) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) != null) {
                if (models.get(i).getId().equals(friendLogModel.getId())) {
                    models.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Checks incoming logs against the first 30 log rows from the top of the current list, which
     * are the newest ones. Older duplicates are not detected.
     */
    private void clearNewIfExists(List<FriendLogModel> models) {
        int counter = 0;
        for (int i = 0; ; i++) {
            if (counter < 30) {
                if (i < this.models.size()) {
                    if (this.models.get(i) != null) {
                        if (this.models.get(i).getItemType() == ITEM_LOG) {
                            removeFriendLogModelFromList(models, ((FriendLogModel) this.models.get(i).getObject()));
                            counter++;
                        }
                    }
                } else break;
            } else break;
        }
    }

    /**
     * Two logs share a day when their created milliseconds fall on the same year, month and day in
     * the device's default time zone. Example: 23:59 and 00:01 local time the next day count as
     * different days.
     */
    private boolean isModelsSameDate(FriendLogModel first, FriendLogModel second) {

        Date date = new Date(first.getCreated());

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date.getTime());

        int month1 = cal1.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        int year1 = cal1.get(Calendar.YEAR);

        date = new Date(second.getCreated());

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date.getTime());

        int month2 = cal2.get(Calendar.MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        int year2 = cal2.get(Calendar.YEAR);

        return (day1 == day2 && month1 == month2 && year1 == year2);
    }

    /**
     * Returns the backing list itself. Changes made through it are not announced to the
     * RecyclerView.
     */
    public List<ItemModel> getModels() {
        return models;
    }

    public boolean hasLogs() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getItemType() == ITEM_LOG)
                return true;
        }
        return false;
    }

    /**
     * Returns the topmost log, which is the newest one when the list is ordered newest first, or
     * null if the list holds no logs.
     */
    public FriendLogModel getFirstLog() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getItemType() == ITEM_LOG)
                return (FriendLogModel) models.get(i).getObject();
        }
        return null;
    }

    /**
     * Goes through setModelsFirstPage, so it also scrolls to the top, resets newCount and turns
     * paging off.
     */
    public void clearModels() {
        setModelsFirstPage(new ArrayList<FriendLogModel>(), false);
        if (headerLogController != null)    headerLogController.hideHeaderIfVisible();
    }
}

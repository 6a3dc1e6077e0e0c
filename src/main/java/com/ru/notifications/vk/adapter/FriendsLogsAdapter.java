/*
 * Keeps a flat list of day-header rows and friend-log rows for a RecyclerView, where each run of
 * logs from one calendar day sits under a header row. Each header is bound to the first log after
 * it. setModelsFirstPage rebuilds the list, addModels appends older pages at the bottom, and
 * addNewModels prepends fresh logs at the top while dropping ones already shown near the top.
 * newCount counts the logs prepended since the last first page, so the load-next check during
 * binding can leave them out. A HeaderFriendsLogController reads logs by position from the same
 * list through a callback.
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
import com.ru.notifications.vk.controller.HeaderFriendsLogController;
import com.ru.notifications.vk.db.models.FriendLogModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FriendsLogsAdapter extends BaseRecyclerViewAdapter {
    /**
     * These are the two row types. addNewModels also uses them as list indexes: 0 for the top
     * header and 1 for the log just below it.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_LOG = 1;
    private final HeaderFriendsLogController headerFriendsLogController;
    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    private final List<ItemModel> models = new ArrayList<>();
    private final FriendLogViewHolder.Listener listener;
    /**
     * Counts the logs prepended by addNewModels since the last setModelsFirstPage; it is zeroed
     * there and in release.
     */
    private int newCount;

    public FriendsLogsAdapter(RecyclerView recyclerView, View headerContainer, FriendLogViewHolder.Listener listener) {
        super(recyclerView);

        headerFriendsLogController = new HeaderFriendsLogController(recyclerView, headerContainer, new HeaderFriendsLogController.Listener() {
            @Override
            public FriendLogModel onRequestHeaderDateFriendLogModel(int headerPosition) {
                // Position 0 and positions past the end give null; any other position returns that
                // row's object cast to FriendLogModel.
                if (headerPosition > 0) {
                    return (models.size() > headerPosition) ? (FriendLogModel) models.get(headerPosition).getObject() : null;
                }
                return null;
            }

            @Override
            public int onRequestHeadersCount() {
                return getHeaderItemCount();
            }
        });

        this.listener = listener;
        newCount = 0;
    }

    @Override
    protected int getContentItemCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    protected int getContentItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return new LoadingViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_HEADER:
                return new FriendsLogsHeaderViewHolder(this);
            default:
                return new FriendLogViewHolder(this, listener);
        }
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        if (holder instanceof FriendLogViewHolder) {
            ((FriendLogViewHolder) holder).onBind(position, (FriendLogModel) models.get(position).getObject());

            // Counts the header rows above this one so the position can be turned into a log-only
            // index. For example, rows [H, L, L, H, L] at position 4 give headerCount 2.
            int headerCount = 0;
            for (int i = 0; i < position; i++) {
                if (models.get(i).getItemType() == ITEM_HEADER) headerCount++;
            }

            // Logs prepended after the first page are skipped. For the rest, the controller gets
            // the total and the index, each minus the new logs and the headers above. With
            // newCount 0, the example above calls checkIsNeedLoadNext(3, 2).
            if (position - headerCount >= newCount) {
                needLoadNextController.checkIsNeedLoadNext(models.size() - newCount - headerCount, position - newCount - headerCount);
            }
        } else if (holder instanceof FriendsLogsHeaderViewHolder) {
            FriendsLogsHeaderViewHolder friendsHeaderHolder = (FriendsLogsHeaderViewHolder) holder;
            // A header shows the date of the log right below it, or gets null when it is the last
            // row.
            FriendLogModel friendLogModel = models.size() > position + 1 ? (FriendLogModel) models.get(position + 1).getObject() : null;

            friendsHeaderHolder.onBind(position, friendLogModel);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    public FriendsLogsAdapter setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        // The listener is handed to the load-next controller together with the value 15, and the
        // method returns this for chaining.
        needLoadNextController.setRequestLoadNextListener(15, listener);

        return this;
    }

    public FriendsLogsAdapter addNewModels(List<FriendLogModel> models) {
        // Header rows that are on screen refresh their dates before the new rows arrive.
        updateVisibleHeaders(getRecyclerView());

        if (models != null && models.size() != 0) {
            // Removes from the caller's own list any log whose id matches one of the first 30 logs
            // already shown, so the size check below sees the list after removal.
            clearNewIfExists(models);

            if (models.size() > 0) {
                newCount += models.size();

                int headerCount = 0;
                // Walks the incoming list from last to first and inserts each log at the top, so
                // the final top-to-bottom order matches the input order. An insert at index 1 puts
                // a log under the existing top header. Inserting at index 0, the log first and
                // then a header, opens a new day group above it.
                for (int i = models.size() - 1; i >= 0; i--) {

                    // The last incoming log is compared with the current first log at index 1.
                    // This relies on the list starting with a header followed by a log.
                    if (i == models.size() - 1) {

                        if (this.models.size() > 0) {
                            if (isModelsSameDate((FriendLogModel) this.models.get(ITEM_LOG).getObject(), models.get(i))) {
                                this.models.add(ITEM_LOG, new ItemModel(ITEM_LOG, models.get(i)));
                            } else {
                                this.models.add(ITEM_HEADER, new ItemModel(ITEM_LOG, models.get(i)));
                                this.models.add(ITEM_HEADER, new ItemModel(ITEM_HEADER));
                                headerCount++;
                            }

                        } else {
                            this.models.add(ITEM_HEADER, new ItemModel(ITEM_LOG, models.get(i)));
                            this.models.add(ITEM_HEADER, new ItemModel(ITEM_HEADER));
                            headerCount++;
                        }
                    } else {
                        // Every other log is compared with the one prepended just before it, which
                        // now sits under the top header.
                        if (isModelsSameDate(models.get(i + 1), models.get(i))) {
                            this.models.add(ITEM_LOG, new ItemModel(ITEM_LOG, models.get(i)));
                        } else {
                            this.models.add(ITEM_HEADER, new ItemModel(ITEM_LOG, models.get(i)));
                            this.models.add(ITEM_HEADER, new ItemModel(ITEM_HEADER));
                            headerCount++;
                        }
                    }
                }
                try {
                    // For example, rows [H, L(day 5)] with input [a(day 6), b(day 5)] become [H,
                    // a, H, b, L], so 3 rows are reported inserted at position 0. Any exception
                    // from the notification is ignored and the list change stands.
                    notifyItemRangeInserted(getHeaderItemCount(), models.size() + headerCount);
                } catch (Exception ignored) {
                }
            }
        }

        return this;
    }

    private void clearNewIfExists(List<FriendLogModel> models) {
        int count = 0;
        int i = 0;
        // Scans rows from the top until 30 log rows have been checked or the rows run out. Header
        // rows are passed over without being counted.
        while (count < 30) {
            if (i < this.models.size()) {
                if (this.models.get(i) != null && this.models.get(i).getItemType() == ITEM_LOG) {
                    removeFriendLogModelFromList(models, (FriendLogModel) this.models.get(i).getObject());

                    count++;
                }
            } else {
                break;
            }

            i++;
        }
    }

    /**
     * Removes only the first incoming log with the same id. Each incoming log reached by the scan
     * must have a non-null id for the equals call.
     */
    private void removeFriendLogModelFromList(List<FriendLogModel> models, FriendLogModel friendLogModel) {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) != null && models.get(i).getId().equals(friendLogModel.getId())) {
                models.remove(i);
                return;
            }
        }
    }

    public FriendsLogsAdapter addModels(List<FriendLogModel> models) {
        if (models != null && models.size() > 0) {
            // The number of rows before the append; the reported inserted range starts there.
            int prevItemCount = this.models.size();

            int headerCount = 0;
            for (int i = 0; i < models.size(); i++) {

                if (i == 0) {

                    // The first appended log joins the last day group unless the last row holds a
                    // log from another day, in which case a new header goes first. If the last row
                    // is a header, the log goes under it. The list must not be empty here, because
                    // the last row is read unconditionally.
                    if (this.models.get(this.models.size() - 1).getItemType() == ITEM_LOG) {
                        if (!isModelsSameDate((FriendLogModel) this.models.get(this.models.size() - 1).getObject(), models.get(i))) {
                            this.models.add(new ItemModel(ITEM_HEADER));
                            this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                            headerCount++;
                        } else {
                            this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                        }

                    } else {
                        this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                    }
                } else {
                    // Each later log opens a new header whenever its day differs from that of the
                    // previous incoming log.
                    if (!isModelsSameDate(models.get(i - 1), models.get(i))) {
                        this.models.add(new ItemModel(ITEM_HEADER));
                        headerCount++;
                    }
                    this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                }
            }
            try {
                notifyItemRangeInserted(prevItemCount + getHeaderItemCount(), models.size() + headerCount);
            } catch (Exception ignored) {
            }
        }

        return this;
    }

    public FriendsLogsAdapter setModelsFirstPage(List<FriendLogModel> models, boolean isEnabled) {
        if (getRecyclerView() != null) {
            // Assumes a LinearLayoutManager, and scrolls the list to the top before its rows are
            // replaced.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        newCount = 0;

        if (this.models != null) {
            this.models.clear();
        }

        // An empty input leaves no rows at all, not even a header. For example, logs on days 1, 1
        // and 2 give [H, L, L, H, L].
        if (models.size() > 0) {
            this.models.add(new ItemModel(ITEM_HEADER));
            for (int i = 0; i < models.size(); i++) {
                this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                if (i != models.size() - 1) {
                    if (!isModelsSameDate(models.get(i), models.get(i + 1))) {
                        this.models.add(new ItemModel(ITEM_HEADER));
                    }
                }
            }
        }


        // The load-next controller starts over for the new first page and is switched on or off by
        // isEnabled.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(isEnabled);

        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }

        return this;
    }

    /**
     * Compares day, month and year in the device's default time zone, taking getCreated as epoch
     * milliseconds. For example, 23:30 on one day and 00:10 on the next count as different days.
     */
    private boolean isModelsSameDate(FriendLogModel l1, FriendLogModel l2) {
        Date date1 = new Date(l1.getCreated());
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(date1.getTime());

        int month1 = c1.get(Calendar.MONTH);
        int dayOfMonth1 = c1.get(Calendar.DAY_OF_MONTH);
        int year1 = c1.get(Calendar.YEAR);
        Date date2 = new Date(l2.getCreated());
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(date2.getTime());
        int month2 = c2.get(Calendar.MONTH);
        int dayOfMonth2 = c2.get(Calendar.DAY_OF_MONTH);
        int year2 = c2.get(Calendar.YEAR);

        return dayOfMonth1 == dayOfMonth2 && month1 == month2 && year1 == year2;
    }

    @Override
    public void release() {
        newCount = 0;

        if (headerFriendsLogController != null) {
            headerFriendsLogController.release();
        }

        models.clear();
    }

    /**
     * Returns the adapter's own list, so any change a caller makes alters the rows directly.
     */
    public List<ItemModel> getModels() {
        return models;
    }

    public boolean hasLogs() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getItemType() == ITEM_LOG) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the top-most log, or null when the list holds no logs.
     */
    public FriendLogModel getFirstLog() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getItemType() == ITEM_LOG) {
                return (FriendLogModel) models.get(i).getObject();
            }
        }

        return null;
    }

    /**
     * Asks each header holder attached to the RecyclerView to refresh its date. A holder that
     * throws AdapterLostException has its stack trace printed and is skipped.
     */
    public static void updateVisibleHeaders(RecyclerView recyclerView) {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);

                if (view != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);

                    if (viewHolder != null && viewHolder instanceof FriendsLogsHeaderViewHolder) {
                        FriendsLogsHeaderViewHolder friendsLogsHeaderViewHolder = (FriendsLogsHeaderViewHolder) viewHolder;

                        if (friendsLogsHeaderViewHolder != null) {
                            try {
                                friendsLogsHeaderViewHolder.updateDate();
                            } catch (BaseViewHolder.AdapterLostException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }
    }

    public void clearModels() {
        // Rebuilds the list as an empty first page with load-next switched off, then has the
        // header controller recalculate against the empty list.
        setModelsFirstPage(new ArrayList<FriendLogModel>(), false);
        if (headerFriendsLogController != null) {
            headerFriendsLogController.calculate();
        }
    }
}

/*
 * Shows a target's log history as a RecyclerView list of log rows grouped under date header rows,
 * with one loading row at the bottom. A single flat list of ItemModel rows holds both kinds.
 * setModelsFirstPage rebuilds it, addModels appends a later page at the end, and addNewModels puts
 * fresh logs at the top; each of them inserts a header wherever two neighbouring logs fall on
 * different calendar days. Binding a log row feeds the load-next controller so that more pages can
 * be requested, and newCount keeps the logs added at the top out of that position count. A
 * HeaderLogController gets read access to the same rows through a callback.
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
import com.ru.notifications.vk.adapter.viewholder.LogViewHolder;
import com.ru.notifications.vk.adapter.viewholder.LogsHeaderViewHolder;
import com.ru.notifications.vk.adapter.viewholder.TargetInfoViewHolder;
import com.ru.notifications.vk.controller.HeaderLogController;
import com.ru.notifications.vk.db.models.LogModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TargetAdapter extends BaseRecyclerViewAdapter {

    /**
     * Reads rows through the callback built in the constructor; it is released in release and
     * hidden in clearModels.
     */
    private final HeaderLogController headerLogController;
    private final LogViewHolder.Listener listener;
    /**
     * Flat row list in display order. The code here always follows each header row directly with a
     * log row of the date it shows, and it always starts a non-empty list with a header; the
     * binding and insert code rely on both.
     */
    private final List<ItemModel> models;
    /**
     * Told about each bound log position past the logs added at the top; setModelsFirstPage resets
     * it and turns it on or off.
     */
    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    /**
     * Number of logs that addNewModels put at the top since the last first page or release. Log
     * indexes below this value are left out of the load-next check.
     */
    private int newCount = 0;

    public TargetAdapter(final RecyclerView recyclerView, final View view, final LogViewHolder.Listener listener) {
        super(recyclerView);

        models = new ArrayList<>();
        headerLogController = new HeaderLogController(recyclerView, view, new HeaderLogController.Listener() {
            @Override
            public LogModel onRequestHeaderDateLogModel(int i) {
                // Only indexes from 1 to size - 1 reach the cast; index 0 and anything past the
                // end give null.
                if (i <= 0) {
                    return null;
                } else if (models.size() > i) {
                    return (LogModel) models.get(i).getObject();
                } else {
                    return null;
                }
            }

            @Override
            public int onRequestHeadersCount() {
                // Always 0 here, since getHeaderItemCount reports no adapter header rows.
                return getHeaderItemCount();
            }
        });
        this.listener = listener;
        newCount = 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup viewGroup, int i) {
        return new TargetInfoViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup viewGroup, int i) {
        return new LoadingViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup viewGroup, int i) {
        // An unknown view type falls through the default label and gets a log row.
        switch (i) {
            default:
            case ITEM_LOG:
                return new LogViewHolder(this, listener);
            case ITEM_HEADER:
                return new LogsHeaderViewHolder(this);
        }
    }

    @Override
    protected int getContentItemCount() {
        if (models != null) {
            return models.size();
        } else {
            return 0;
        }
    }

    @Override
    protected int getFooterItemCount() {
        // One loading row always follows the content.
        return 1;
    }

    @Override
    protected int getHeaderItemCount() {
        // Date headers are content rows, not adapter header rows, so this stays 0 and the notify
        // offsets that add it are unchanged.
        return 0;
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) throws BaseViewHolder.AdapterLostException {
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int p) throws BaseViewHolder.AdapterLostException {
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) throws BaseViewHolder.AdapterLostException {
        if (viewHolder instanceof LogViewHolder) {
            final LogViewHolder holder = (LogViewHolder) viewHolder;

            // Counts the header rows above i, so that i - headersCount is the index among logs
            // only, and all header rows for the total.
            holder.onBind(i, (LogModel) models.get(i).getObject());

            // Counts the header rows above i, so that i - headersCount is the index among logs
            // only, and all header rows for the total.
            int headersCount = 0;
            int allHeadersCount = 0;
            for (int k = 0; k < models.size(); k++) {
                if (models.get(k).getItemType() == ITEM_HEADER) {
                    allHeadersCount++;
                    if (k < i) {
                        headersCount++;
                    }
                }
            }

            // Only logs from paged loads are checked. With 20 logs under 3 headers (23 rows) and
            // newCount 2, binding row 10 with 2 headers above gives log index 8, which passes. The
            // controller then gets a total of 23 - 2 - 3 = 18 and a position of 10 - 2 - 2 = 6.
            if (i - headersCount >= newCount) {
                needLoadNextController.checkIsNeedLoadNext(models.size() - newCount - allHeadersCount, i - newCount - headersCount);
            }
        } else if (viewHolder instanceof LogsHeaderViewHolder) {
            final LogsHeaderViewHolder holder = (LogsHeaderViewHolder) viewHolder;

            // The row after a header is the log it dates; a header in the last row gets null.
            holder.onBind(i, (models.size() > i + 1 ? (LogModel) models.get(i + 1).getObject() : null));
        }
    }

    @Override
    protected int getContentItemViewType(int i) {
        return models.get(i).getItemType();
    }

    public TargetAdapter setRequestLoadNextListener(final RequestLoadNextController.OnRequestLoadNextListener listener) {
        // The listener is handed to the controller together with the fixed value 15.
        needLoadNextController.setRequestLoadNextListener(15, listener);
        return this;
    }

    @Override
    public void release() {
        // Empties the rows without notifying the RecyclerView.
        newCount = 0;
        if (headerLogController != null) {
            headerLogController.release();
        }
        models.clear();
    }

    public TargetAdapter addNewModels(final List<LogModel> newModels) {
        // Refreshes the dates on headers already on screen before the top rows change.
        updateVisibleHeaders(getRecyclerView());
        if (newModels != null && newModels.size() != 0) {
            // Removes from the caller's own list any log whose id matches one of the adapter's
            // first 30 log rows. The list may shrink or become empty, which is why the size is
            // checked again.
            clearNewIfExists(newModels);
            if (newModels.size() > 0) {
                // Counted after duplicates are removed, so only logs that are actually inserted
                // raise newCount.
                newCount += newModels.size();
                int addedHeaders = 0;
                // Walks the new logs from last to first and puts each one at the top, so
                // newModels[0] ends up first. A log with the same date as the log under the top
                // header goes in at index 1 under that header; any other log gets a new
                // header-and-log pair at index 0.
                for (int i = newModels.size() - 1; i >= 0; i--) {
                    if (i == newModels.size() - 1) {
                        if (models.size() > 0) {
                            // Index 1 is the first log, because a non-empty row list starts with a
                            // header.
                            if (isModelsSameDate((LogModel) models.get(1).getObject(), newModels.get(i))) {
                                models.add(1, new ItemModel(ITEM_LOG, newModels.get(i)));
                            } else {
                                models.add(0, new ItemModel(ITEM_LOG, newModels.get(i)));
                                models.add(0, new ItemModel(ITEM_HEADER));
                                addedHeaders++;
                            }
                        } else {
                            models.add(0, new ItemModel(ITEM_LOG, newModels.get(i)));
                            models.add(0, new ItemModel(ITEM_HEADER));
                            addedHeaders++;
                        }
                    } else {
                        // newModels[i + 1] is the previous insertion, which now sits at index 1.
                        if (isModelsSameDate(newModels.get(i + 1), newModels.get(i))) {
                            models.add(1, new ItemModel(ITEM_LOG, newModels.get(i)));
                        } else {
                            models.add(0, new ItemModel(ITEM_LOG, newModels.get(i)));
                            models.add(0, new ItemModel(ITEM_HEADER));
                            addedHeaders++;
                        }
                    }
                }

                try {
                    // With rows [H, a(Mon)] and new logs [x(Tue), y(Mon)], y joins a to give [H,
                    // y, a]; x then differs from y, giving [H, x, H, y, a]. One header was added,
                    // so 3 rows are reported from position 0. An index error here is swallowed,
                    // and the row list keeps the change.
                    notifyItemRangeInserted(getHeaderItemCount(), newModels.size() + addedHeaders);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        }
        return this;
    }

    private void clearNewIfExists(List<LogModel> list) {
        // проверка первых 30 моделей в адаптере на совпадение с новыми моделями
        for (int nMax = 30, checked = 0, i = 0; checked < nMax; i++) {
            if (i >= models.size()) return;

            if (models.get(i) != null) {
                if (models.get(i).getItemType() == ITEM_LOG) {
                    removeLogModelFromList(list, (LogModel) models.get(i).getObject());
                    checked++;
                }
            }
        }
    }

    private void removeLogModelFromList(List<LogModel> list, LogModel logModelFromAdapter) {
        // удаляем из модели, которая добавляется, элемент с соответствием ID
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) continue;
            // Removes only the first entry with an equal id and then returns; later entries with
            // that id stay in the list.
            if (list.get(i).getId().equals(logModelFromAdapter.getId())) {
                list.remove(i);
                return;
            }
        }
    }

    public TargetAdapter addModels(final List<LogModel> models) {
        if (models != null && models.size() > 0) {
            // Start of the appended range, since the new rows go after all existing ones.
            final int oldModelsSize = this.models.size();

            int addedHeaders = 0;

            for (int i = 0; i < models.size(); i++) {
                //first element
                if (i == 0) {
                    // The page's first log is compared with the current last row. If that row is a
                    // log from another day, a header goes in first; if the last row is a header,
                    // the log goes straight under it.
                    if (this.models.get(this.models.size() - 1).getItemType() == ITEM_LOG) {
                        if (!isModelsSameDate((LogModel) this.models.get(this.models.size() - 1).getObject(), models.get(i))) {
                            this.models.add(new ItemModel(ITEM_HEADER));
                            this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                            addedHeaders++;
                        } else {
                            this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                        }
                    } else {
                        this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                    }
                } else {
                    // Each later log is compared with the previous log of the same page, and a day
                    // change adds a header. For example, rows [H, a(Mon)] plus the page [b(Mon),
                    // c(Sun)] give [H, a, b, H, c] and a notify of 3 rows from position 2.
                    if (!isModelsSameDate(models.get(i - 1), models.get(i))) {
                        this.models.add(new ItemModel(ITEM_HEADER));
                        addedHeaders++;
                    }
                    this.models.add(new ItemModel(ITEM_LOG, models.get(i)));
                }
            }

            try {
                notifyItemRangeInserted(oldModelsSize + getHeaderItemCount(), models.size() + addedHeaders);
            } catch (Exception ignored) {
            }
        }
        return this;
    }

    public TargetAdapter setModelsFirstPage(final List<LogModel> newModels, final boolean isLoadNextEnabled) {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // Scrolls back to the top before the rows are replaced; the layout manager is cast to
            // LinearLayoutManager.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null)
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        newCount = 0;
        if (models != null) {
            models.clear();
        }
        // Builds header-first rows with a new header at each day change: logs [a(Mon), b(Mon),
        // c(Sun)] become [H, a, b, H, c]. An empty list leaves no rows at all, not even a header.
        if (newModels.size() > 0) {
            models.add(new ItemModel(ITEM_HEADER));
            for (int i = 0; i < newModels.size(); i++) {
                models.add(new ItemModel(ITEM_LOG, newModels.get(i)));
                if (i != newModels.size() - 1) {
                    if (!isModelsSameDate(newModels.get(i), newModels.get(i + 1))) {
                        models.add(new ItemModel(ITEM_HEADER));
                    }
                }
            }
        }
        // A new first page restarts the load-next counting and sets whether more pages may be
        // requested.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(isLoadNextEnabled);
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        return this;
    }

    private boolean isModelsSameDate(LogModel model1, LogModel model2) {
        // Compares calendar day, month and year in the default time zone of
        // Calendar.getInstance(). getCreated is read as epoch milliseconds, so logs at 23:59 and
        // at 00:01 the next local day count as different dates.
        Date date1 = new Date(model1.getCreated());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date1.getTime());
        int m1 = calendar.get(Calendar.MONTH);
        int d1 = calendar.get(Calendar.DAY_OF_MONTH);
        int y1 = calendar.get(Calendar.YEAR);

        Date date2 = new Date(model2.getCreated());
        calendar.setTimeInMillis(date2.getTime());
        int m2 = calendar.get(Calendar.MONTH);
        int d2 = calendar.get(Calendar.DAY_OF_MONTH);
        int y2 = calendar.get(Calendar.YEAR);

        return d1 == d2 && m1 == m2 && y1 == y2;
    }

    public List<ItemModel> getModels() {
        // Returns the live row list rather than a copy, so changes made through it skip the notify
        // calls.
        return models;
    }

    public void clearModels() {
        // Empties the rows with load-next turned off, then hides the header controller.
        setModelsFirstPage(new ArrayList<LogModel>(), false);
        if (headerLogController != null) {
            headerLogController.hide();
        }
    }

    public boolean hasLogs() {
        // True only if at least one log row exists; header rows alone don't count.
        for (int i = 0; i < models.size(); i++) if (models.get(i).getItemType() == ITEM_LOG) return true;
        return false;
    }

    public LogModel getFirstLog() {
        // Returns the model of the topmost log row, or null if there is none.
        for (int i = 0; i < models.size(); i++) if (models.get(i).getItemType() == ITEM_LOG)
            return (LogModel) models.get(i).getObject();
        return null;
    }

    // refresh the date shown in the header holders currently on screen
    public static void updateVisibleHeaders(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Visits only the child views now attached to the RecyclerView. An AdapterLostException
        // from a header is printed, and the loop goes on.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder != null && holder instanceof LogsHeaderViewHolder) {
                    LogsHeaderViewHolder viewHolder = (LogsHeaderViewHolder) holder;
                    if (viewHolder != null) {
                        try {
                            viewHolder.updateDate();
                        } catch (BaseViewHolder.AdapterLostException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // types
    private static final int ITEM_HEADER = 0;
    /**
     * The values that getContentItemViewType returns from each ItemModel;
     * onCreateContentItemViewHolder switches on them.
     */
    private static final int ITEM_LOG = 1;
}

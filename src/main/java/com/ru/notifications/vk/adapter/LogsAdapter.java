/*
 * Shows log entries grouped by calendar day in a RecyclerView, with a day header row placed before
 * each run of same-day logs. The models list holds both header and log items. setModelsFirstPage
 * rebuilds the list. addModels appends older pages at the bottom. addNewModels prepends fresh
 * entries at the top and counts them in newCount. Binding a log row reports its position among
 * paged entries to RequestLoadNextController, which calls the load-next listener. setLoadingMore
 * and disableNextPageLoader show or hide the footer loader, in some cases through a posted
 * Runnable. HeaderLogController is given the log at a requested index to drive a separate header
 * view.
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
import com.ru.notifications.vk.controller.HeaderLogController;
import com.ru.notifications.vk.db.models.LogModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LogsAdapter extends BaseRecyclerViewAdapter {
    /**
     * Item types stored in ItemModel and returned as view types; onCreateContentItemViewHolder
     * treats every type other than ITEM_HEADER as a log row.
     */
    private static final int ITEM_HEADER = 0, ITEM_LOG = 1;

    private final LogViewHolder.Listener listener;
    /**
     * The footer loader that is currently bound, or null once recycled, so loading state can be
     * toggled without rebinding.
     */
    private LoadingViewHolder loadingViewHolder;
    /**
     * Number of entries prepended by addNewModels since the last first page;
     * onBindContentItemViewHolder subtracts it so the paging check counts only paged entries.
     * setModelsFirstPage and release reset it to zero.
     */
    private int newCount;
    private final HeaderLogController headerLogController;
    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    private final List<ItemModel> models = new ArrayList<>();
    private boolean loadingInProgress = false;

    public LogsAdapter(RecyclerView recyclerView, View headerView, LogViewHolder.Listener listener) {
        super(recyclerView);
        headerLogController = new HeaderLogController(recyclerView, headerView, new HeaderLogController.Listener() {
            @Override
            public LogModel onRequestHeaderDateLogModel(int headerCount) {
                // Returns the object at index headerCount only when headerCount is positive and
                // inside the list, casting it as a log; zero or out-of-range counts give null.
                if(headerCount > 0) {
                    if(models.size() > headerCount) {
                        ItemModel model = models.get(headerCount);
                        return (LogModel) model.getObject();
                    }
                }
                return null;
            }

            @Override
            public int onRequestHeadersCount() {
                // getHeaderItemCount is zero in this class, so the controller is always told there
                // are no header rows.
                return getHeaderItemCount();
            }
        });
        this.listener = listener;
        newCount = 0;
    }

    // Applies the current loading state to the footer loader, if it is bound
    private final Runnable setLoadingViewHolderStateRunnable = new Runnable() {
        @Override
        public void run() {
            if(loadingViewHolder != null) {
                loadingViewHolder.setVisible(loadingInProgress);
            }
        }
    };

    @Override
    protected int getContentItemCount() {
        if(models != null) {
            return models.size();
        }
        return 0;
    }

    @Override
    protected int getContentItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        // Footer rows use the loading indicator holder, whose visibility follows
        // loadingInProgress.
        return new LoadingViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        if(viewType != ITEM_HEADER) {
            return new LogViewHolder(this, listener);
        }else{
            return new LogsHeaderViewHolder(this);
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) throws BaseViewHolder.AdapterLostException {
        if(viewHolder instanceof  LoadingViewHolder) {
            // Keeps the bound loader so setLoadingMore can change its visibility in place.
            loadingViewHolder = ((LoadingViewHolder) viewHolder);
            loadingViewHolder.onBind(position, loadingInProgress);
        }
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected void onBindContentItemViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) throws BaseViewHolder.AdapterLostException {
        if(viewHolder instanceof  LogViewHolder) {
            LogViewHolder logViewHolder = (LogViewHolder) viewHolder;
            logViewHolder.onBind(position, (LogModel) models.get(position).getObject());
            // Counts the header rows above this position, giving the log's index among logs only.
            int headers = 0;
            for(int i = 0; i < position; i++) {
                if(models.get(i).getItemType() == ITEM_HEADER) {
                    headers++;
                }
            }
            // Only logs below the newly prepended ones take part in paging. Example: models [H, L,
            // L, H, L], newCount 0, position 4 gives headers 2, so checkIsNeedLoadNext(5 - 0 - 2 =
            // 3, 4 - 0 - 2 = 2).
            if(position - headers >= newCount) {
                needLoadNextController.checkIsNeedLoadNext(models.size() - newCount - headers, position - newCount - headers);
            }
        }else if(viewHolder instanceof LogsHeaderViewHolder) {
            LogsHeaderViewHolder headerViewHolder = (LogsHeaderViewHolder) viewHolder;
            // A day header shows the date of the log directly after it, or gets null when it is
            // the last row.
            headerViewHolder.onBind(
                    position,
                    models.size() > position + 1 ? (LogModel) models.get(position + 1).getObject() : null);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if(holder instanceof LoadingViewHolder) {
            // Drops the reference so later loading-state changes do not touch a recycled holder.
            loadingViewHolder = null;
        }
    }

    public LogsAdapter setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        // Hands the value 15 to the controller together with the listener, and returns this
        // adapter for chaining.
        needLoadNextController.setRequestLoadNextListener(15, listener);
        return this;
    }

    public LogsAdapter addNewModels(List<LogModel> logModels) {
        // Refreshes dates on the day headers currently on screen before new rows are inserted.
        updateVisibleHeaders(getRecyclerView());
        if(logModels != null && logModels.size() != 0) {
            // Mutates the caller's list, removing entries whose ids already appear among the first
            // 30 log rows.
            clearNewIfExists(logModels);
            if(logModels.size() > 0) {
                newCount += logModels.size();
                int a = 0;
                // Walks from the last input entry to the first, inserting each at the top. A
                // same-day entry goes to index 1, under the top header; otherwise a new header and
                // log pair goes to index 0. Example: models [H, a(day2)] with input [b(day3),
                // c(day2)] becomes [H, c, a], then [H, b, H, c, a], with a = 1.
                for(int i = logModels.size() - 1; i >= 0; i--) {
                    if(i ==  logModels.size() - 1) {
                        if(models.size() > 0) {
                            // Index 1 is the first log under the top header.
                            if(isModelsSameDate((LogModel)models.get(1).getObject(), logModels.get(i))) {
                                models.add(1, new ItemModel(ITEM_LOG, logModels.get(i)));
                            }else{
                                models.add(0, new ItemModel(ITEM_LOG, logModels.get(i)));
                                models.add(0, new ItemModel(ITEM_HEADER));
                                a++;
                            }
                        }else{
                            models.add(0, new ItemModel(ITEM_LOG, logModels.get(i)));
                            models.add(0, new ItemModel(ITEM_HEADER));
                            a++;
                        }
                    }else{
                        // The previously inserted entry, input index i + 1, is now the top log, so
                        // it decides whether a new day header is needed.
                        if(isModelsSameDate(logModels.get(i + 1), logModels.get(i))) {
                            models.add(1, new ItemModel(ITEM_LOG, logModels.get(i)));
                        }else{
                            models.add(0, new ItemModel(ITEM_LOG, logModels.get(i)));
                            models.add(0, new ItemModel(ITEM_HEADER));
                            a++;
                        }
                    }
                }
                try {
                    // Inserted count is the logs plus the headers added; any exception from the
                    // notification is swallowed.
                    notifyItemRangeInserted(0 + getHeaderItemCount(), logModels.size() + a);
                } catch (Exception ignored) {
                }
            }
        }
        return this;
    }

    private void clearNewIfExists(List<LogModel> logModels) {
        // c counts inspected log rows only, so at most 30 log rows are checked; duplicates further
        // down are left in the input.
        for(int c = 0, i = 0; c < 30; i++) {
            if(i >= models.size()) {
                break;
            }
            if(models.get(i) != null) {
                if (models.get(i).getItemType() == ITEM_LOG) {
                    removeLogModelFromList(logModels, (LogModel) models.get(i).getObject());
                    c++;
                }
            }
        }
    }

    /**
     * Removes at most one input entry, the first whose id equals the model's id by equals().
     */
    private void removeLogModelFromList(List<LogModel> logModels, LogModel model) {
        for(int i = 0; i < logModels.size(); i++) {
            if(logModels.get(i) != null) {
                if(logModels.get(i).getId().equals(model.getId())) {
                    logModels.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Appends an older page at the bottom. a is the old size, which is where insertion starts, and
     * b counts the headers added.
     */
    public LogsAdapter addModels(List<LogModel> logModels) {
        if(logModels != null && logModels.size() > 0) {
            int a = models.size(), b = 0;
            for(int i = 0; i < logModels.size(); i++) {
                if(i == 0) {
                    // The first incoming log gets a header only if the current last row is a log
                    // from another day. If the last row is a header, the log is appended under it.
                    if(models.get(models.size() - 1).getItemType() == ITEM_LOG) {
                        if(isModelsSameDate((LogModel) models.get(models.size() - 1).getObject(), logModels.get(i))) {
                            models.add(new ItemModel(ITEM_LOG, logModels.get(i)));
                        }else{
                            models.add(new ItemModel(ITEM_HEADER));
                            models.add(new ItemModel(ITEM_LOG, logModels.get(i)));
                            b++;
                        }
                    }else{
                        models.add(new ItemModel(ITEM_LOG, logModels.get(i)));
                    }
                }else{
                    // Later entries compare with the previous incoming entry. Example: last row a
                    // log of day1 and input [day1, day2] appends [L, H, L] with b = 1.
                    if(!isModelsSameDate(logModels.get(i - 1), logModels.get(i))) {
                        models.add(new ItemModel(ITEM_HEADER));
                        b++;
                    }
                    models.add(new ItemModel(ITEM_LOG, logModels.get(i)));
                }
            }
            try {
                notifyItemRangeInserted(a + getHeaderItemCount(), logModels.size() + b);
            } catch (Exception ignored) {
            }
        }
        return this;
    }

    public LogsAdapter setModelsFirstPage(List<LogModel> logModels, boolean needLoad) {
        if(getRecyclerView() != null) {
            // Scrolls to the top before replacing the content, so the view starts at the first
            // day.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if(linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        newCount = 0;
        if(models != null) {
            models.clear();
        }
        if(logModels.size() > 0) {
            // The list always starts with a header, and a header follows each date change.
            // Example: days [d1, d1, d2] become [H, L, L, H, L]. An empty input leaves the list
            // empty.
            models.add(new ItemModel(ITEM_HEADER));
            for (int i = 0; i < logModels.size(); i++) {
                models.add(new ItemModel(ITEM_LOG, logModels.get(i)));
                if (i != logModels.size() - 1) {
                    if (!isModelsSameDate(logModels.get(i), logModels.get(i + 1))) {
                        models.add(new ItemModel(ITEM_HEADER));
                    }
                }
            }
        }
        // Resets paging so the load-next check starts fresh; needLoad decides whether further
        // pages may be requested.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(needLoad);
        try {
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        return this;
    }

    /**
     * Compares the day, month and year of the getCreated millisecond values in the device's
     * default time zone. Example: 23:59 and 00:01 on the next day count as different days.
     */
    private boolean isModelsSameDate(LogModel a, LogModel b) {
        Date date = new Date(a.getCreated());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        final int m1 = cal.get(Calendar.MONTH);
        final int d1 = cal.get(Calendar.DATE);
        final int y1 = cal.get(Calendar.YEAR);
        date = new Date(b.getCreated());
        cal.setTimeInMillis(date.getTime());
        final int m2 = cal.get(Calendar.MONTH);
        final int d2 = cal.get(Calendar.DATE);
        final int y2 = cal.get(Calendar.YEAR);
        return d1 == d2 && m1 == m2 && y1 == y2;
    }

    public void setLoadingMore(boolean loadingMore) {
        // Acts only when the state changes. Turning loading off replaces any pending Runnable with
        // a single posted one; turning it on updates a bound loader immediately.
        if(loadingInProgress != loadingMore) {
            loadingInProgress = loadingMore;
            if(!loadingInProgress) {
                if (getRecyclerView() != null) {
                    getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
                    getRecyclerView().post(setLoadingViewHolderStateRunnable);
                }
            }else{
                if(loadingViewHolder != null) {
                    loadingViewHolder.setVisible(loadingInProgress);
                }
            }
        }
    }

    public void disableNextPageLoader() {
        // Does nothing unless loading is in progress. In that case it also disables further
        // load-next requests and hides the loader on a later pass.
        if(loadingInProgress) {
            loadingInProgress = false;
            needLoadNextController.setEnabled(false);
            if (getRecyclerView() != null) {
                getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
                getRecyclerView().post(setLoadingViewHolderStateRunnable);
            }
        }
    }

    @Override
    public void release() {
        // Clears loading state, the pending loader update, newCount, the header controller and the
        // models, without notifying the view.
        loadingInProgress = false;
        if(getRecyclerView() != null) {
            getRecyclerView().removeCallbacks(setLoadingViewHolderStateRunnable);
        }
        newCount = 0;
        if(headerLogController != null) {
            headerLogController.release();
        }
        models.clear();
    }

    /**
     * Header and footer counts are zero, matching the direct use of positions as indices into
     * models in the methods above.
     */
    @Override protected int getHeaderItemCount() { return 0; }
    @Override protected int getFooterItemCount() { return 0; }
    /**
     * Returns the live list, so changes made by callers affect what the adapter shows.
     */
    public List<ItemModel> getModels() { return models; }

    /**
     * Rebuilds the list without logs whose target id equals targetId. All old headers are dropped,
     * and a header is regenerated before the first kept log and on every date change. newCount is
     * left unchanged.
     */
    public void clearModelsByTargetId(String targetId) {
        // This local list shadows the field; the field is reached through this.models.
        List<ItemModel> models = new ArrayList<>();
        LogModel previous = null;
        for(ItemModel itemModel: getModels()) {
            if(itemModel.getItemType() == ITEM_LOG) {
                LogModel logModel = (LogModel) itemModel.getObject();
                if (!logModel.getTargetId().equals(targetId)) {
                    if(previous == null || !isModelsSameDate(previous, logModel)) {
                        models.add(new ItemModel(ITEM_HEADER));
                    }
                    models.add(itemModel);
                    previous = logModel;
                }
            }
        }
        needLoadNextController.resetNeedLoadNextCounter();
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
        if(getRecyclerView() != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if(linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }

    public void clearModels() {
        models.clear();
        notifyDataSetChanged();
        if(headerLogController != null) {
            // Also hides the separate header view, since there is no log left to date it.
            headerLogController.hide();
        }
    }

    public boolean hasLogs() {
        for(int i = 0; i < models.size(); i++) {
            if(models.get(i).getItemType() == ITEM_LOG) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the topmost log row, which after addNewModels is the newest prepended entry, or null
     * when there are no logs.
     */
    public LogModel getFirstLog() {
        for(int i = 0; i < models.size(); i++) {
            if(models.get(i).getItemType() == ITEM_LOG) {
                LogModel logModel = (LogModel) models.get(i).getObject();
                return logModel;
            }
        }
        return null;
    }

    /**
     * Walks only the child views attached to the RecyclerView and refreshes each day header's
     * date; an AdapterLostException is printed and that header is skipped.
     */
    public static void updateVisibleHeaders(RecyclerView recyclerView) {
        if(recyclerView != null) {
            for(int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (viewHolder != null) {
                        if (viewHolder instanceof LogsHeaderViewHolder) {
                            LogsHeaderViewHolder headerViewHolder = ((LogsHeaderViewHolder) viewHolder);
                            if (headerViewHolder != null) {
                                try {
                                    headerViewHolder.updateDate();
                                } catch (BaseViewHolder.AdapterLostException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

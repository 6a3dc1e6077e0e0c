/*
 * Shows a user's balance history in a RecyclerView: four fixed rows (user header, gift, divider,
 * buy) come before a content list that mixes date rows and log rows. models holds that content,
 * with a date row placed before each run of logs from the same calendar day. setModelsFirstPage
 * builds it from scratch, addModels appends older pages at the end, and addNewModels puts fresh
 * logs at the top. newCount remembers how many logs were put at the top, so the load-next check
 * measures positions within the paged part only.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.soldeto.lib.helper.RequestLoadNextController;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.ItemModel;
import com.ru.notifications.vk.adapter.recyclerview.LoadingViewHolder;
import com.ru.notifications.vk.adapter.recyclerview.StubBaseViewHelper;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.controller.HeaderBalanceLogController;
import com.ru.notifications.vk.data.UserData;
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.helper.DateHelper;
import com.ru.notifications.vk.utils.UilRepeater;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BalanceLogsAdapter extends BaseRecyclerViewAdapter {

    /**
     * Content item types stored in each ItemModel; they also serve as the content view types in
     * onCreateContentItemViewHolder.
     */
    private final static int ITEM_HEADER = 0;
    private final static int ITEM_LOG = 1;
    /**
     * Decides when to ask for the next page; it is fed by onBindContentItemViewHolder and reset by
     * setModelsFirstPage.
     */
    private final RequestLoadNextController needLoadNextController = new RequestLoadNextController();
    private final List<ItemModel> models = new ArrayList<>();
    private final UserData userData;
    private final Listener listener;
    /**
     * Logs prepended by addNewModels since the last first page; they are subtracted from positions
     * so the load-next check counts only paged logs.
     */
    private int newCount = 0;
    /**
     * Holder currently bound in the user header slot, or null once it is recycled; used by
     * updateUserData.
     */
    private HeaderViewHolder userHeaderHolder;
    private HeaderBalanceLogController headerLogController;

    /**
     * Constructor.
     *
     * @param recyclerView recyclerView
     * @param headerView   View that is used to draw floating header
     * @param userData     user data
     */
    public BalanceLogsAdapter(RecyclerView recyclerView, View headerView, UserData userData, Listener listener) {
        super(recyclerView);
        // The floating header asks for the log at a content position; position 0 and positions
        // past the end give null. It also learns that four fixed rows come before the content.
        headerLogController = new HeaderBalanceLogController(recyclerView, headerView, new HeaderBalanceLogController.Listener() {
            @Override
            public BalanceLogModel onRequestHeaderDateBalanceLogModel(int headerContentItemPosition) {
                if (headerContentItemPosition > 0) {
                    if (models.size() > headerContentItemPosition) {
                        return (BalanceLogModel) models.get(headerContentItemPosition).getObject();
                    }
                }
                return null;
            }

            @Override
            public int onRequestHeadersCount() {
                return getHeaderItemCount();
            }
        });
        this.userData = userData;
        this.listener = listener;
        newCount = 0;
    }

    /**
     * Rebinds each attached date row from the log it already holds, so its date text is computed
     * again. Rows showing the end text hold no log and are left alone, and a lost adapter on one
     * row is printed without stopping the loop.
     */
    public static void updateVisibleHeaders(RecyclerView recyclerView) {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                    if (viewHolder != null && viewHolder instanceof BalanceLogsHeaderViewHolder) {
                        BalanceLogsHeaderViewHolder balanceLogsHeaderViewHolder = (BalanceLogsHeaderViewHolder) viewHolder;
                        try {
                            balanceLogsHeaderViewHolder.updateDate();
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
        if (models != null)
            return models.size();
        return 0;
    }

    /**
     * Four fixed rows precede the content: user header, gift, divider and buy, matched by position
     * in onCreateHeaderItemViewHolder.
     */
    @Override
    protected int getHeaderItemCount() {
        return 4;
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getHeaderItemViewType(int position) {
        // Each fixed row uses its position as its view type, so the switch below can tell the four
        // apart.
        return position;
    }

    @Override
    protected int getContentItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(this);
            case 1:
                return new GiftViewHolder(this);
            case 2:
                // Position 2 is a white spacer whose height is the divider_height dimension.
                return StubBaseViewHelper.createColoredVerticalStubViewHolder(this, getColor(R.color.white), (int) getDimension(R.dimen.divider_height));

            case 3:
                return new BuyViewHolder(this);
        }
        return new CookiesForRepostHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return new LoadingViewHolder<>(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        // A date row (ITEM_HEADER) gets the date holder; every other type gets a log row.
        if (viewType == 0) {
            return new BalanceLogsHeaderViewHolder(this);
        } else {
            return new BalanceLogViewHolder(this);
        }
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        if (holder instanceof HeaderViewHolder) {
            // The user header holder is kept so that updateUserData can rebind it later.
            userHeaderHolder = (HeaderViewHolder) holder;
            userHeaderHolder.onBind(position, null);
        } else if (holder instanceof GiftViewHolder) {
            ((GiftViewHolder) holder).onBind(position, null);
        } else if (holder instanceof BuyViewHolder) {
            ((BuyViewHolder) holder).onBind(position, null);
        } else if (holder instanceof CookiesForRepostHolder) {
            ((CookiesForRepostHolder) holder).onBind(position, null);
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        if (holder instanceof BalanceLogViewHolder) {
            BalanceLogViewHolder balanceLogViewHolder = (BalanceLogViewHolder) holder;
            balanceLogViewHolder.onBind(position, (BalanceLogModel) models.get(position).getObject());
            // The loop counts the date rows before this position, which turns the content position
            // into a log index. Example: models [date, log, log, date, log], newCount 0 and
            // position 4 give two date rows, so the check gets 5 - 0 - 2 = 3 and index 4 - 0 - 2 =
            // 2.
            int headersCount_ = 0;
            for (int i = 0; i < position; i++) {
                if (models.get(i).getItemType() == ITEM_HEADER) {
                    headersCount_++;
                }
            }
            // Logs inside the prepended block never trigger loading; only logs at or past index
            // newCount reach the check.
            if (position - headersCount_ >= newCount) {
                needLoadNextController.checkIsNeedLoadNext((models.size() - newCount) - headersCount_, position - newCount - headersCount_);
            }
        } else if (holder instanceof BalanceLogsHeaderViewHolder) {
            BalanceLogsHeaderViewHolder balanceLogsHeaderViewHolder = (BalanceLogsHeaderViewHolder) holder;
            // A date row shows the date of the log right after it; a trailing date row with
            // nothing after it is bound with null and shows the end text.
            balanceLogsHeaderViewHolder.onBind(position, models.size() > position + 1 ? (BalanceLogModel) models.get(position + 1).getObject() : null);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HeaderViewHolder) {
            // Dropping the reference keeps updateUserData from rebinding a recycled holder.
            userHeaderHolder = null;
        }
    }

    public BalanceLogsAdapter setRequestLoadNextListener(RequestLoadNextController.OnRequestLoadNextListener listener) {
        // Hands the controller a threshold of 15 together with the listener; returns this for
        // chaining.
        needLoadNextController.setRequestLoadNextListener(15, listener);
        return this;
    }

    public BalanceLogsAdapter addNewModels(List<BalanceLogModel> balanceLogModels) {
        // Visible date rows are refreshed first, even when the batch turns out to be empty.
        updateVisibleHeaders(getRecyclerView());
        if (balanceLogModels == null || balanceLogModels.size() == 0) {
        } else {
            // Drops incoming logs whose id matches one of the first 30 logs already held. The
            // caller's list is changed in place and may end up empty.
            clearNewIfExists(balanceLogModels);
            if (balanceLogModels != null && balanceLogModels.size() > 0) {
                newCount += balanceLogModels.size();
                int countToUpdate_ = 0;
                int underOldHeader_ = 0;
                // Walks the batch from its last element to its first, inserting only at index 0 or
                // 1, so element 0 ends up topmost and the batch keeps its order. A log on the same
                // day as the one just placed goes to index 1, under the top date row; a log on
                // another day gets a new date row at index 0. underOldHeader_ counts logs placed
                // under the date row that was on top before the call, and countToUpdate_ counts
                // new date rows.
                for (int i = balanceLogModels.size() - 1; i >= 0; i--) {
                    if (i == balanceLogModels.size() - 1) {
                        if (models.size() > 0) {
                            // models must be empty or start with a date row followed by a log, as
                            // the builders here leave it; index 1 is then the topmost log.
                            if (isModelsSameDate((BalanceLogModel) models.get(1).getObject(), balanceLogModels.get(i))) {
                                models.add(1, new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                                underOldHeader_++;
                            } else {
                                models.add(0, new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                                models.add(0, new ItemModel(ITEM_HEADER));
                                countToUpdate_++;
                            }
                        } else {
                            models.add(0, new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                            models.add(0, new ItemModel(ITEM_HEADER));
                            countToUpdate_++;
                        }
                    } else if (!isModelsSameDate(balanceLogModels.get(i + 1), balanceLogModels.get(i))) {
                        models.add(0, new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                        models.add(0, new ItemModel(ITEM_HEADER));
                        countToUpdate_++;
                    } else {
                        models.add(1, new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                        if (countToUpdate_ == 0) {
                            underOldHeader_++;
                        }
                    }
                }
                try {
                    // Logs placed under the existing top date row are inserted after it; the other
                    // logs and the new date rows start at the first content position. Exceptions
                    // from the notify calls are ignored.
                    if (underOldHeader_ > 0) {
                        notifyItemRangeInserted(getHeaderItemCount() + 1, underOldHeader_);
                    }
                    // Example: top day D and batch [X on day E, Y on day D]. Y goes under the old
                    // date row (underOldHeader_ 1) and X gets a new date row (countToUpdate_ 1),
                    // so one row is announced after the top date row and 2 + 1 - 1 = 2 rows at the
                    // first content position.
                    if (balanceLogModels.size() + countToUpdate_ - underOldHeader_ > 0) {
                        notifyItemRangeInserted(getHeaderItemCount(), balanceLogModels.size() + countToUpdate_ - underOldHeader_);
                    }
                } catch (Exception e) {
                }
            }
        }
        return this;
    }

    public BalanceLogsAdapter addModels(List<BalanceLogModel> balanceLogModels) {
        // Appends an older page at the end. models must hold at least one item, since its last
        // item is read at once. The caller's order is kept, and a date row is added wherever the
        // day changes, including between the old last log and the first new one.
        if (balanceLogModels != null && balanceLogModels.size() > 0) {
            int old_size = models.size();
            int countToUpdate_ = 0;
            for (int i = 0; i < balanceLogModels.size(); i++) {
                if (i == 0) {
                    if (models.get(models.size() - 1).getItemType() == ITEM_LOG) {
                        if (!isModelsSameDate((BalanceLogModel) models.get(models.size() - 1).getObject(), balanceLogModels.get(i))) {
                            models.add(new ItemModel(ITEM_HEADER));
                            models.add(new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                            countToUpdate_++;
                        } else {
                            models.add(new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                        }
                    } else {
                        // After a trailing date row, the first log goes under it without a new
                        // date row.
                        models.add(new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                    }
                } else {
                    if (!isModelsSameDate(balanceLogModels.get(i - 1), balanceLogModels.get(i))) {
                        models.add(new ItemModel(ITEM_HEADER));
                        countToUpdate_++;
                    }
                    models.add(new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                }
            }
            try {
                // Announces the page's logs plus the date rows added, starting right after the old
                // content and the four fixed rows.
                notifyItemRangeInserted(old_size + getHeaderItemCount(), balanceLogModels.size() + countToUpdate_);
            } catch (Exception e) {
            }
        }
        return this;
    }

    /**
     * Rebuilds the content from one page: a date row first, then each log, with a new date row
     * between neighbours on different days. Example: days A, A, B give [date, A, A, date, B]. An
     * empty page leaves the content empty, without even a date row.
     */
    public BalanceLogsAdapter setModelsFirstPage(List<BalanceLogModel> balanceLogModels, boolean haveMore) {
        newCount = 0;
        if (models != null) {
            models.clear();
        }
        if (balanceLogModels.size() > 0) {
            models.add(new ItemModel(ITEM_HEADER));
            for (int i = 0; i < balanceLogModels.size(); i++) {
                models.add(new ItemModel(ITEM_LOG, balanceLogModels.get(i)));
                if (i != balanceLogModels.size() - 1) {
                    if (!isModelsSameDate(balanceLogModels.get(i), balanceLogModels.get(i + 1))) {
                        models.add(new ItemModel(ITEM_HEADER));
                    }
                }
            }
        }
        // Resets the load-next counter and enables it only when more pages exist.
        needLoadNextController.resetNeedLoadNextCounter();
        needLoadNextController.setEnabled(haveMore);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Compares the day of month, month and year of both creation times in the default time zone
     * given by Calendar.getInstance; neither log may be null.
     */
    private boolean isModelsSameDate(BalanceLogModel first, BalanceLogModel second) {
        Date date = new Date(first.getCreated());
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date.getTime());
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        int month1 = cal1.get(Calendar.MONTH);
        int year1 = cal1.get(Calendar.YEAR);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(new Date(second.getCreated()).getTime());
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        int month2 = cal2.get(Calendar.MONTH);
        int year2 = cal2.get(Calendar.YEAR);
        return day1 == day2 && month1 == month2 && year1 == year2;
    }

    /**
     * Scans models from the top and counts up to 30 logs, skipping date rows; for each one it
     * removes the first incoming log with the same id. It stops early when models runs out.
     */
    private void clearNewIfExists(List<BalanceLogModel> balanceLogModels) {
        // при обновлениях может приходить старые логи, потому удаляем старые
        int countCleaned = 0;
        int i = 0;
        while (countCleaned < 30) {
            if (i >= models.size()) {
                return;
            }
            if (models.get(i) != null)
                if (models.get(i).getItemType() == ITEM_LOG) {
                    removeLogModelFromList(balanceLogModels, (BalanceLogModel) models.get(i).getObject());
                    countCleaned++;
                }
            i++;
        }
    }

    /**
     * Removes at most one entry, the first whose id equals the given log's id; null entries are
     * skipped, but non-null entries need a non-null id.
     */
    private void removeLogModelFromList(List<BalanceLogModel> balanceLogModels, BalanceLogModel balanceLogModel) {
        for (int i = 0; i < balanceLogModels.size(); i++) {
            if (balanceLogModels.get(i) != null && balanceLogModels.get(i).getId().equals(balanceLogModel.getId())) {
                balanceLogModels.remove(i);
                return;
            }
        }
    }

    /**
     * Frees the floating header controller and drops the user header and all content; no change is
     * announced to the view.
     */
    @Override
    public void release() {
        if (headerLogController != null)
            headerLogController.release();
        userHeaderHolder = null;
        models.clear();
    }

    /**
     * Get adapter data
     *
     * @return adapter data
     */
    public List<ItemModel> getModels() {
        // The live list is returned, so changes made through it skip the notify calls.
        return models;
    }

    public void updateUserData() throws BaseViewHolder.AdapterLostException {
        // Rebinds the user header in place, picking up the current name, cookies and photo from
        // userData; does nothing while no user header is bound.
        if (userHeaderHolder != null)
            userHeaderHolder.onBind(userHeaderHolder.getAdapterPosition(), null);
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
     * Returns the first log in list order, which is the topmost log row, or null when there is
     * none.
     */
    public BalanceLogModel getFirstLog() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getItemType() == ITEM_LOG) {
                return (BalanceLogModel) models.get(i).getObject();
            }
        }
        return null;
    }

    public void clearModels() {
        // An empty first page clears the content, resets newCount and turns load-next off; the
        // floating header is then recalculated for the empty list.
        setModelsFirstPage(new ArrayList<BalanceLogModel>(), false);
        if (headerLogController != null)
            headerLogController.calculate();
    }

    /**
     * Top row showing the user's name, cookie count and photo; the same photo goes to the avatar
     * and to the background image, each through its own UilRepeater.
     */
    public static class HeaderViewHolder extends BaseViewHolder<Object, BalanceLogsAdapter> {
        private final UilRepeater UilRepeaterAvatar = new UilRepeater();
        private final UilRepeater UilRepeaterBgAvatar = new UilRepeater();

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.cookies)
        TextView cookies;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.bgAvatar)
        ImageView bgAvatar;

        public HeaderViewHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.item_drawer_header, true);
            try {
                // Height is two thirds of the list width, with the division done first: a width of
                // 1000 gives 333 * 2 = 666. A lost adapter leaves the layout params unchanged.
                itemView.setLayoutParams(new RelativeLayout.LayoutParams(getRecyclerView().getWidth(), (getRecyclerView().getWidth() / 3) * 2));
            } catch (AdapterLostException e) {
            }
        }

        @Override
        public void onBind(int position, Object item) throws AdapterLostException {
            super.onBind(position, item);
            // Repeaters are attached to the image views on every bind; with no photo, both views
            // are cleared instead.
            UilRepeaterAvatar.setImageView(avatar);
            UilRepeaterBgAvatar.setImageView(bgAvatar);
            name.setText(getAdapter().userData.getFullName());
            cookies.setText(String.valueOf(getAdapter().userData.getCookies()));
            String photo_ = getAdapter().userData.getPhoto();
            if (photo_ != null && photo_.length() > 0) {
                UilRepeaterAvatar.displayImage(photo_);
                UilRepeaterBgAvatar.displayImage(photo_);
            } else {
                avatar.setImageDrawable(null);
                bgAvatar.setImageDrawable(null);
            }
        }

        @Override
        public void onViewRecycled() {
            if (UilRepeaterAvatar != null)
                UilRepeaterAvatar.release();
            if (UilRepeaterBgAvatar != null)
                UilRepeaterBgAvatar.release();
            super.onViewRecycled();
        }
    }

    public static class BuyViewHolder extends BaseViewHolder<Object, BalanceLogsAdapter> {

        public BuyViewHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.item_buy, true);
        }

        /**
         * A tap forwards to onBuyClicked when a listener was given; a lost adapter makes the tap
         * do nothing.
         */
        @OnClick(R.id.clickableView)
        public void clickableView() {
            try {
                if (getAdapter().listener != null) {
                    getAdapter().listener.onBuyClicked();
                }
            } catch (AdapterLostException e) {
            }
        }
    }

    public static class CookiesForRepostHolder extends BaseViewHolder<Object, BalanceLogsAdapter> {

        public CookiesForRepostHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.item_buy, true);
        }

        /**
         * A tap forwards to onRepostClicked when a listener was given; a lost adapter makes the
         * tap do nothing.
         */
        @OnClick(R.id.clickableView)
        public void clickableView() {
            try {
                if (getAdapter().listener != null) {
                    getAdapter().listener.onRepostClicked();
                }
            } catch (AdapterLostException e) {
            }
        }
    }

    public static class GiftViewHolder extends BaseViewHolder<Object, BalanceLogsAdapter> {

        public GiftViewHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.item_gift, true);
        }

        /**
         * A tap forwards to onGiftClicked when a listener was given; a lost adapter makes the tap
         * do nothing.
         */
        @OnClick(R.id.clickableView)
        public void clickableView() {
            try {
                if (getAdapter().listener != null) {
                    getAdapter().listener.onGiftClicked();
                }
            } catch (AdapterLostException e) {
            }
        }
    }

    /**
     * Date row above a run of same-day logs; it holds the log right after it and shows that log's
     * creation date.
     */
    public static class BalanceLogsHeaderViewHolder extends BaseViewHolder<BalanceLogModel, BalanceLogsAdapter> {

        @BindView(R.id.date)
        public TextView date;

        public BalanceLogsHeaderViewHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.header_logs, true);
        }

        @Override
        public void onBind(int position, BalanceLogModel item) throws AdapterLostException {
            super.onBind(position, item);
            if (item != null)
                date.setText(DateHelper.getStrDate(getContext(), item.getCreated()));
            else {
                date.setText(R.string.end);
            }
        }

        /**
         * Rebinds with the stored log at the current content position; skipped when the row has no
         * position or was bound with null.
         */
        public void updateDate() throws AdapterLostException {
            if (getContentItemPosition() >= 0 && getBindObject() != null) {
                onBind(getContentItemPosition(), getBindObject());
            }
        }
    }

    /**
     * Log row showing the title, a message built from the log, the time, a background colour
     * chosen by action id, and an icon.
     */
    public static class BalanceLogViewHolder extends BaseViewHolder<BalanceLogModel, BalanceLogsAdapter> {
        private final UilRepeater UilRepeater = new UilRepeater();

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.action)
        TextView action;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        View content;

        public BalanceLogViewHolder(BalanceLogsAdapter adapter) {
            super(adapter, R.layout.item_balance_log, true);
        }

        @Override
        public void onBind(int position, BalanceLogModel item) throws AdapterLostException {
            super.onBind(position, item);
            UilRepeater.setImageView(photo);
            itemView.setBackgroundColor(BalanceLogModel.getBackgroundColor(getContext(), item.getActionId()));
            name.setText(item.getTitle());
            action.setText(BalanceLogModel.createNotificationMessage(item));
            // A built-in icon for the action wins. Without one, the image view is cleared first so
            // a reused row shows no old picture, and the log's image is loaded if it is non-empty.
            Integer resId = BalanceLogModel.getIconBigByActionId(item.getActionId());
            if (resId == null) {
                photo.setImageDrawable(null);
                if (item.getImage() != null && item.getImage().length() > 0) {
                    UilRepeater.displayImage(item.getImage());
                }
            } else {
                photo.setImageResource(resId);
            }
            time.setText(DateHelper.getStrDate(item.getCreated()));
        }

        @Override
        public void onViewRecycled() {
            if (UilRepeater != null)
                UilRepeater.release();
            super.onViewRecycled();
        }
    }

    /**
     * Listener interface
     */
    public interface Listener {
        /**
         * Called when the buy row is tapped.
         */
        void onBuyClicked();

        /**
         * Called when the gift row is tapped.
         */
        void onGiftClicked();

        /**
         * Called when the repost row is tapped.
         */
        void onRepostClicked();
    }
}

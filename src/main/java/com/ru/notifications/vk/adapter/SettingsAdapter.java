/*
 * List of on/off settings rows. The constructor pairs the settings_ids and settings_titles
 * resource arrays by index and creates a DataModel for each recognised id, taking its initial
 * state from NotificationSettings. Ids matching none of the four constants are skipped. Each row
 * is an ItemSwitchViewHolder; tapping it flips the switch and writes the new state into the bound
 * DataModel. Callers read the results through getModels.
 */
package com.ru.notifications.vk.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.StubBaseViewHelper;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.data.NotificationSettings;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends BaseRecyclerViewAdapter {
    /**
     * These values must match entries in the settings_ids resource array; each selects which
     * NotificationSettings flag sets the row's initial state.
     */
    private static final int NOTIFICATION_SETTING_ID = 0;
    private static final int EXPIRE_NOTIFICATION_SETTING_ID = 1;
    private static final int WAKE_SCREEN_SETTING_ID = 2;
    private static final int ONGOING_NOTIFICATION_SETTING_ID = 3;

    private final List<DataModel> models;

    public SettingsAdapter(RecyclerView recyclerView, NotificationSettings notificationSettings) {
        super(recyclerView);
        models = new ArrayList<>();

        String[] titles = getContext().getResources().getStringArray(R.array.settings_titles);
        int[] ids = getContext().getResources().getIntArray(R.array.settings_ids);
        // titles[i] is read at the same index as ids[i], so the titles array must be at least as
        // long as ids.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == NOTIFICATION_SETTING_ID) {
                models.add(new DataModel(ids[i], titles[i], notificationSettings.isNotificationsEnabled()));
            }

            if (ids[i] == EXPIRE_NOTIFICATION_SETTING_ID) {
                models.add(new DataModel(ids[i], titles[i], notificationSettings.isNotificationsTargetExpireEnabled()));
            }

            // Ids 2 and 3 share an else-if while 0 and 1 use separate ifs; since each id equals at
            // most one constant, each array entry yields at most one row.
            if (ids[i] == WAKE_SCREEN_SETTING_ID) {
                models.add(new DataModel(ids[i], titles[i], notificationSettings.isWakeScreenNotificationEnabled()));
            } else if (ids[i] == ONGOING_NOTIFICATION_SETTING_ID) {
                models.add(new DataModel(ids[i], titles[i], notificationSettings.isOngoingNotificationEnabled()));
            }
        }
    }

    @Override
    public int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup viewGroup, int type) {
        // Stub holder drawn as a white vertical spacer of half_side_margin height; the footer
        // below uses the same spacer.
        return StubBaseViewHelper.createColoredVerticalStubViewHolder(
                this,
                ContextCompat.getColor(getContext(), R.color.white),
                (int) getContext().getResources().getDimension(R.dimen.half_side_margin)
        );
    }


    @Override
    public int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getFooterItemViewType(int i) {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(
            ViewGroup parent,
            int viewType) {
        return StubBaseViewHelper.createColoredVerticalStubViewHolder(
                this,
                ContextCompat.getColor(getContext(), R.color.white),
                (int) getContext().getResources().getDimension(R.dimen.half_side_margin)
        );
    }

    @Override
    protected void onBindFooterItemViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup viewGroup, int type) {
        return new ItemSwitchViewHolder(this);
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) throws BaseViewHolder.AdapterLostException {
        if (viewHolder instanceof ItemSwitchViewHolder) {
            ItemSwitchViewHolder holder = (ItemSwitchViewHolder) viewHolder;
            // Positions index models directly, so each row shows the model at the same position.
            holder.onBind(position, models.get(position));
        }
    }

    /**
     * Row state: actionId is one of the setting id constants, and checked starts from
     * NotificationSettings and changes when the row is tapped.
     */
    public static class DataModel {
        private final int actionId;
        private final String title;
        private boolean checked;

        public DataModel(int actionId, String title, boolean checked) {
            this.actionId = actionId;
            this.title = title;
            this.checked = checked;
        }

        public int getActionId() {
            return actionId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class ItemSwitchViewHolder extends BaseViewHolder<DataModel, SettingsAdapter> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.switchCompat)
        SwitchCompat switchCompat;
        /**
         * Model bound to this row, cleared on recycle so a recycled holder keeps no reference to
         * it.
         */
        private DataModel viewModel;

        public ItemSwitchViewHolder(SettingsAdapter adapter) {
            super(adapter, R.layout.item_settings);
        }

        @Override
        public void onBind(int position, DataModel dataModel) throws BaseViewHolder.AdapterLostException {
            super.onBind(position, dataModel);
            this.viewModel = dataModel;
            // Sets the switch from the model on every bind, so reused holders never show a
            // previous row's state.
            switchCompat.setChecked(dataModel.isChecked());
            title.setText(dataModel.title);
        }

        @Override
        public void onViewRecycled() {
            viewModel = null;
            super.onViewRecycled();
        }

        /**
         * The whole row is clickable. The switch is flipped first and its new state is copied into
         * the model, which a bound viewModel must exist for.
         */
        @OnClick(R.id.clickableView)
        public void onClick() {
            switchCompat.setChecked(!switchCompat.isChecked());
            viewModel.setChecked(switchCompat.isChecked());
        }
    }

    @Override
    protected int getContentItemViewType(int i) {
        return 0;
    }

    @Override
    protected int getContentItemCount() {
        return models.size();
    }

    @Override
    public void release() {
        // Clears the models without notifying the view.
        models.clear();
    }

    /**
     * Returns the live list, whose checked flags reflect the user's taps.
     */
    public List<DataModel> getModels() {
        return models;
    }
}

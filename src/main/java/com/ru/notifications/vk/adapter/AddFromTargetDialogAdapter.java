/*
 * Shows a fixed two-row menu with no header or footer rows. Each row takes its icon and title from
 * parallel static arrays indexed by position. A click on a row is routed by its position to the
 * matching Listener method: one row calls onClickFromFriends and the other calls onClickFromLink.
 */
package com.ru.notifications.vk.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;

public class AddFromTargetDialogAdapter extends BaseRecyclerViewAdapter {
    private final Listener listener;

    public AddFromTargetDialogAdapter(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getContentItemCount() {
        // The row count follows the titles array, so icons must have an entry for each title.
        return ItemViewHolder.titles.length;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        // Every content row uses the same holder type, so viewType is not consulted.
        return new ItemViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
        // Rows carry no model object, so binding uses the position alone.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).onBind(position, null);
        }
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {

    }

    public interface Listener {
        void onClickFromFriends();

        void onClickFromLink();
    }

    public static class ItemViewHolder extends BaseViewHolder<Object, AddFromTargetDialogAdapter> {
        /**
         * These are parallel arrays: index 0 is the friends row and index 1 is the link row.
         */
        private static final int[] titles = new int[]{R.string.from_friends, R.string.from_link};
        private static final int[] icons = new int[]{R.drawable.zzz_account_multiple, R.drawable.zzz_link};

        public ItemViewHolder(AddFromTargetDialogAdapter adapter) {
            super(adapter, R.layout.item_dialog_icon_title, true);
        }

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title)
        TextView title;

        @Override
        public void onBind(int position, Object model) throws AdapterLostException {
            super.onBind(position, model);

            // The position must be 0 or 1, or these array lookups throw.
            icon.setImageResource(icons[position]);

            title.setText(titles[position]);
        }

        @OnClick(R.id.clickableView)
        void clickableView() {
            try {
                // Position 0 calls onClickFromFriends and position 1 calls onClickFromLink. If the
                // listener is null the click does nothing, and an AdapterLostException from the
                // position or adapter lookup is swallowed.
                switch (getContentItemPosition()) {
                    case 0:
                        if (getAdapter().listener != null) {
                            getAdapter().listener.onClickFromFriends();
                        }
                        break;
                    case 1:
                        if (getAdapter().listener != null) {
                            getAdapter().listener.onClickFromLink();
                        }
                        break;
                }
            } catch (AdapterLostException ignored) {
            }
        }
    }
}

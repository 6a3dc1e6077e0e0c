/*
 * Fills a dialog's action list for a target, with one icon-and-title row per action and no header
 * or footer rows. The two constructor flags, enabled and enabledFriends, pick one of four modes.
 * In each mode, a string array and an icon array give the row count, the text and the image, all
 * indexed by position. A click is mapped from its row position back to a Listener callback, so
 * each array pair and the matching switch in clickableView must keep the same order.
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

public class TargetDialogAdapter extends BaseRecyclerViewAdapter {

    private final Listener listener;
    /**
     * Both flags are final, so the mode and the menu stay fixed for the adapter's lifetime;
     * ItemViewHolder reads them through getAdapter().
     */
    private final boolean enabled;
    private final boolean enabledFriends;

    public TargetDialogAdapter(Context context, boolean mEnabled, boolean enabledFriends, Listener listener) {
        super(context);
        this.enabled = mEnabled;
        this.enabledFriends = enabledFriends;
        this.listener = listener;
    }

    @Override
    protected int getContentItemCount() {
        // The four flag combinations give 5, 5, 5 and 4 rows.
        if (enabled && enabledFriends) {
            return ItemViewHolder.itemsEnabledFriendsEnabled.length;
        } else if (enabled && !enabledFriends) {
            return ItemViewHolder.itemsEnabledFriendsDisabled.length;
        } else if (!enabled && enabledFriends) {
            return ItemViewHolder.itemsDisabledFriendsEnabled.length;
        } else if (!enabled && !enabledFriends) {
            return ItemViewHolder.itemsDisabledFriendsDisabled.length;
        } else {
            return 0;
        }
    }

    @Override
    protected int getFooterItemCount() {
        return 0;
    }

    @Override
    protected int getHeaderItemCount() {
        return 0;
    }

    @Override
    protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) throws BaseViewHolder.AdapterLostException {

    }

    @Override
    protected void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) throws BaseViewHolder.AdapterLostException {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // No model is passed; a row's content comes only from its position and the adapter's
            // flags.
            itemViewHolder.onBind(i, null);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup viewGroup, int i) {
        // Both return null; the counts above report zero header and footer rows.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    public static class ItemViewHolder extends BaseViewHolder<Object, TargetDialogAdapter> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;

        ///////////
        // START: режимы работы с элементами в диалоге
        ///////////

        private static final int itemsFree[] = {
                R.string.open_in_vk,
                R.string.options,
                R.string.delete,
        };

        /**
         * Titles for an enabled target with friends off. The same index in
         * iconsEnabledFriendsDisabled gives the icon, and the same case in clickableView gives the
         * action. For example, index 3 is activate_friends, drawn with
         * zzz_activate_target_friends, and it fires onClickActivateFriends.
         */
        private static final int itemsEnabledFriendsDisabled[] = {
                R.string.open_in_vk,
                R.string.options,
                R.string.deactivate,
                R.string.activate_friends,
                R.string.delete,
        };

        private static final int itemsEnabledFriendsEnabled[] = {
                R.string.open_in_vk,
                R.string.options,
                R.string.deactivate,
                R.string.deactivate_friends,
                R.string.delete,
        };

        /**
         * The only four-row mode: it has no options row, so activate, activate_friends and delete
         * sit at indexes 1 to 3.
         */
        private static final int itemsDisabledFriendsDisabled[] = {
                R.string.open_in_vk,
                R.string.activate,
                R.string.activate_friends,
                R.string.delete,
        };

        /**
         * Unlike the fully disabled mode, this one keeps options at index 1, ahead of activate.
         */
        private static final int itemsDisabledFriendsEnabled[] = {
                R.string.open_in_vk,
                R.string.options,
                R.string.activate,
                R.string.deactivate_friends,
                R.string.delete,
        };

        //////////
        // END: режимы работы с элементами в диалоге
        //////////

        ///////////
        // START: режимы работы с иконками в диалоге
        ///////////

        private static final int iconsFree[] = {
                R.drawable.zzz_vk,
                R.drawable.zzz_options,
                R.drawable.zzz_removed_target,
        };

        /**
         * Each icon array must be at least as long as its title array, or binding the last
         * positions throws ArrayIndexOutOfBoundsException.
         */
        private static final int iconsEnabledFriendsDisabled[] = {
                R.drawable.zzz_vk,
                R.drawable.zzz_options,
                R.drawable.zzz_deactivate_target,
                R.drawable.zzz_activate_target_friends,
                R.drawable.zzz_removed_target,
        };

        private static final int iconsEnabledFriendsEnabled[] = {
                R.drawable.zzz_vk,
                R.drawable.zzz_options,
                R.drawable.zzz_deactivate_target,
                R.drawable.zzz_deactivate_target_friends,
                R.drawable.zzz_removed_target,
        };

        private static final int iconsDisabledFriendsDisabled[] = {
                R.drawable.zzz_vk,
                R.drawable.zzz_activate_target,
                R.drawable.zzz_activate_target_friends,
                R.drawable.zzz_removed_target,
        };

        private static final int iconsDisabledFriendsEnabled[] = {
                R.drawable.zzz_vk,
                R.drawable.zzz_options,
                R.drawable.zzz_activate_target,
                R.drawable.zzz_deactivate_target_friends,
                R.drawable.zzz_removed_target,
        };

        //////////
        // END: режимы работы с иконками в диалоге
        //////////

        public ItemViewHolder(TargetDialogAdapter adapter) {
            // Inflates item_dialog_icon_title for each row; the third argument is passed on to
            // BaseViewHolder.
            super(adapter, R.layout.item_dialog_icon_title, true);
        }

        @Override
        public void onBind(int p, Object object) throws BaseViewHolder.AdapterLostException {
            super.onBind(p, object);

            // The four conditions exclude each other, so exactly one pair of arrays is read, and p
            // indexes both.
            if (getAdapter().enabled && getAdapter().enabledFriends) {

                title.setText(itemsEnabledFriendsEnabled[p]);
                icon.setImageResource(iconsEnabledFriendsEnabled[p]);

            }

            if (getAdapter().enabled && !getAdapter().enabledFriends) {

                title.setText(itemsEnabledFriendsDisabled[p]);
                icon.setImageResource(iconsEnabledFriendsDisabled[p]);

            }

            if (!getAdapter().enabled && getAdapter().enabledFriends) {

                title.setText(itemsDisabledFriendsEnabled[p]);
                icon.setImageResource(iconsDisabledFriendsEnabled[p]);

            }

            if (!getAdapter().enabled && !getAdapter().enabledFriends) {

                title.setText(itemsDisabledFriendsDisabled[p]);
                icon.setImageResource(iconsDisabledFriendsDisabled[p]);

            }

        }

        /**
         * Bound to the row's clickable view. Each mode has its own switch below; a position with
         * no case, or a null listener, does nothing.
         */
        @OnClick(R.id.clickableView)
        void clickableView() {
            try {
                // Uses the same flag tests as onBind, so the position read here picks the action
                // of the row that was shown.
                if (getAdapter().enabled && getAdapter().enabledFriends) {
                    // target включен

                    switch (getContentItemPosition()) {
                        // Cases 0 to 4 follow itemsEnabledFriendsEnabled: open, options,
                        // deactivate, deactivate friends, delete.
                        case 0:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOpenInVk();
                            break;
                        case 1:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOptions();
                            break;
                        case 2:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDeactivate();
                            break;
                        case 3:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDeactivateFriends();
                            break;
                        case 4:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDelete();
                            break;
                    }
                }

                if (getAdapter().enabled && !getAdapter().enabledFriends) {
                    // target included

                    switch (getContentItemPosition()) {
                        case 0:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOpenInVk();
                            break;
                        case 1:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOptions();
                            break;
                        case 2:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDeactivate();
                            break;
                        // Position 3 here turns friends on, where the fully enabled mode turns
                        // them off.
                        case 3:
                            if (getAdapter().listener != null) getAdapter().listener.onClickActivateFriends();
                            break;
                        case 4:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDelete();
                            break;
                    }
                }

                if (!getAdapter().enabled && getAdapter().enabledFriends) {

                    switch (getContentItemPosition()) {
                        case 0:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOpenInVk();
                            break;
                        case 1:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOptions();
                            break;
                        // In this mode, position 2 activates the target while position 3 still
                        // deactivates friends.
                        case 2:
                            if (getAdapter().listener != null) getAdapter().listener.onClickActivate();
                            break;
                        case 3:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDeactivateFriends();
                            break;
                        case 4:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDelete();
                            break;
                    }
                }

                if (!getAdapter().enabled && !getAdapter().enabledFriends) {

                    switch (getContentItemPosition()) {
                        case 0:
                            if (getAdapter().listener != null) getAdapter().listener.onClickOpenInVk();
                            break;
                        // With no options row, each action from position 1 on sits one place
                        // higher than in the other modes, ending with delete at 3.
                        case 1:
                            if (getAdapter().listener != null) getAdapter().listener.onClickActivate();
                            break;
                        case 2:
                            if (getAdapter().listener != null) getAdapter().listener.onClickActivateFriends();
                            break;
                        case 3:
                            if (getAdapter().listener != null) getAdapter().listener.onClickDelete();
                            break;
                    }
                }

            } catch (BaseViewHolder.AdapterLostException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Callbacks for the seven dialog actions; which row fires which one depends on the mode set at
     * construction.
     */
    public interface Listener {
        void onClickOptions();

        void onClickDeactivate();

        void onClickDeactivateFriends();

        void onClickActivate();

        void onClickActivateFriends();

        void onClickDelete();

        void onClickOpenInVk();
    }
}

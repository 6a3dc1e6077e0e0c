package app.grouphistory.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.datastore.preferences.protobuf.j1_2;

import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel;
import com.ru.notifications.vk.feature.group.history.R;
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment;

import app.callbacks4.MultiCallbackHandler;
import app.history.ui.FilterEmpty;
import app.history.ui.FilterHidden;
import app.history.ui.FilterUiState;
import app.history.ui.FilterVisible;
import mv.a0_2;
import mv.k_2;

import m.m_2;
import m.w_2;

import n.o2_2;

/**
 * The emitted value is a FilterUiState when kind is 0. Otherwise it is a pair of an anchor view
 * and a history item model.
 */
public final class HistoryEmitter implements dz.j_2 {
    // 0: toolbar filter state, otherwise: popup menu for a history item
    public final int kind;
    public final GroupHistoryFragment fragment;

    public HistoryEmitter(GroupHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final Object emit(Object value, qv.c_2 continuation) {
        switch (kind) {
            case 0:
                final FilterUiState state = (FilterUiState) value;

                if (state instanceof FilterHidden) {
                    // The target is set only while the fragment has none. The first state's target
                    // wins, and later states never overwrite it.
                    if (fragment.getTarget() == null) {
                        final Object target = ((FilterHidden) state).target;

                        fragment.setTarget(target);
                    }

                    // Menu items stay null until the menu exists, so each item is checked before
                    // use.
                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        filterItem.setVisible(false);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        deleteItem.setVisible(false);
                    }
                } else if (state instanceof FilterVisible) {
                    if (fragment.getTarget() == null) {
                        final Object target = ((FilterVisible) state).target;

                        fragment.setTarget(target);
                    }

                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        final Drawable icon;

                        // The icon reflects whether a filter target is selected. It is set before
                        // the item is made visible.
                        if (((FilterVisible) state).selected) {
                            icon = e0.h.getDrawable(fragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets_selected);
                        } else {
                            icon = e0.h.getDrawable(fragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets);
                        }

                        filterItem.setIcon(icon);
                    }

                    final MenuItem filterItem2 = fragment.filterMenuItem;

                    if (filterItem2 != null) {
                        filterItem2.setVisible(true);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        // Delete visibility follows the state, while the filter item is always
                        // shown for a visible filter.
                        final boolean deleteVisible = ((FilterVisible) state).deleteVisible;
                        deleteItem.setVisible(deleteVisible);
                    }
                } else if (state instanceof FilterEmpty) {
                    if (fragment.getTarget() == null) {
                        final Object target = ((FilterEmpty) state).target;

                        fragment.setTarget(target);
                    }

                    // An empty filter hides both items, the same as a hidden one.
                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        filterItem.setVisible(false);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        deleteItem.setVisible(false);
                    }
                } else {
                    // Any other state type ends in an exception instead of leaving the menu
                    // unchanged.
                    throw new j1_2(0);
                }

                return a0_2.a;
            default:
                final k_2 pair = (k_2) value;
                // pair.b is the anchor view and pair.c is the item model.
                final View anchor = (View) pair.b;
                final GroupHistoryItemModel model = (GroupHistoryItemModel) pair.c;

                // While a popup is stored on the fragment, further emissions build nothing.
                if (fragment.itemPopupMenu == null) {
                    final Context context = fragment.requireContext();
                    l.c_2 contextWrapper = new l.c_2(context, com.ru.notifications.vk.base.R.style.PopupMenu);
                    o2_2 popupMenu = new o2_2(contextWrapper, anchor, 0);

                    final MenuItem openUserItem;

                    // Both user-link items depend on the same condition, so they appear together
                    // or not at all.
                    if (model.getTargetVkUserLink() != null) {
                        m_2 builder = popupMenu.b;
                        openUserItem = builder.add(R.string.open_target_vk_user_link);
                    } else {
                        openUserItem = null;
                    }

                    final MenuItem copyUserItem;

                    if (model.getTargetVkUserLink() != null) {
                        m_2 builder = popupMenu.b;
                        copyUserItem = builder.add(R.string.copy_target_vk_user_link);
                    } else {
                        copyUserItem = null;
                    }

                    final MenuItem openGroupItem;
                    final String groupLink = model.getTargetVkGroupLink();

                    if (groupLink != null) {
                        m_2 builder = popupMenu.b;
                        openGroupItem = builder.add(R.string.open_target_vk_group_link);
                    } else {
                        openGroupItem = null;
                    }

                    final MenuItem copyGroupItem;

                    final String groupLink2 = model.getTargetVkGroupLink();

                    if (groupLink2 != null) {
                        m_2 builder = popupMenu.b;
                        copyGroupItem = builder.add(R.string.copy_target_vk_group_link);
                    } else {
                        copyGroupItem = null;
                    }

                    // Absent items reach the listener as null.
                    final GroupHistoryItemMenuListener listener = new GroupHistoryItemMenuListener(openUserItem, fragment, model, copyUserItem, openGroupItem, copyGroupItem);
                    popupMenu.e = listener;
                    final MultiCallbackHandler onDismiss = new MultiCallbackHandler(fragment, 12);
                    popupMenu.f = onDismiss;
                    w_2 menuPopupHelper = popupMenu.d;
                    // When b() returns true, the popup is stored directly. Otherwise an anchor in
                    // field e is required, and without one an IllegalStateException is thrown.
                    boolean showing = menuPopupHelper.b();
                    if (showing) {
                        fragment.itemPopupMenu = popupMenu;
                    } else if (menuPopupHelper.e == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    } else {
                        boolean overlapAnchor = false;
                        boolean overlapAnchor2 = false;
                        int x = 0;
                        int y = 0;
                        menuPopupHelper.d(x, y, overlapAnchor, overlapAnchor2);
                        // The popup is stored in every branch that does not throw. This blocks
                        // building another until the field is cleared.
                        fragment.itemPopupMenu = popupMenu;
                    }
                }

                return a0_2.a;
        }
    }
}

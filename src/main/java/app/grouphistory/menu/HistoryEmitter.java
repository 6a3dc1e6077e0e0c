/*
 * Collects two kinds of flow values for the group history screen, selected by kind. With kind 0,
 * each ViewState sets the toolbar: the navigation icon and the visibility and icon of the filter
 * and delete items. Otherwise, each value pairs an item's view with its model, and a popup of link
 * actions is built and shown for that item. The fragment's pendingRequest field acts as a guard,
 * so only one popup exists at a time.
 */
package app.grouphistory.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;


import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel;
import com.ru.notifications.vk.feature.group.history.R;
import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment;

import app.history.ui.DefaultMenuState;
import app.history.ui.HideMenuState;
import app.history.ui.ViewState;
import app.history.ui.FilterMenuState;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryEmitter implements FlowCollector<Object> {
    // 0: toolbar filter state, otherwise: popup menu for a history item
    public final int kind;
    /**
     * Used for its menu items, target model and popup field; the menu item fields may be null, and
     * every use checks them first.
     */
    public final GroupHistoryFragment fragment;

    public HistoryEmitter(GroupHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                // A value that is not a ViewState fails this cast.
                final ViewState state = (ViewState) value;

                if (state instanceof HideMenuState) {
                    // The navigation icon follows the state only while the fragment has no target
                    // model (the history of all targets); a target's history keeps its back icon.
                    if (fragment.getTargetModel() == null) {
                        fragment.updateNavigationIcon(((HideMenuState) state).showBackIcon);
                    }

                    // Hide and default states act the same on the menu: both items are hidden, and
                    // only the back-icon flag comes from the state.
                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        filterItem.setVisible(false);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        deleteItem.setVisible(false);
                    }
                } else if (state instanceof FilterMenuState) {
                    if (fragment.getTargetModel() == null) {
                        fragment.updateNavigationIcon(((FilterMenuState) state).showBackIcon);
                    }

                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        final Drawable icon;

                        // The icon shows whether a target filter is active: the selected drawable
                        // when filterSelected is true, the plain one otherwise. Both are loaded
                        // through requireContext, which needs the fragment attached.
                        if (((FilterMenuState) state).filterSelected) {
                            icon = ContextCompat.getDrawable(fragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets_selected);
                        } else {
                            icon = ContextCompat.getDrawable(fragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets);
                        }

                        filterItem.setIcon(icon);
                    }

                    // The field is read again rather than reusing the value checked above; the
                    // item is made visible only after its icon is set.
                    final MenuItem filterItem2 = fragment.filterMenuItem;

                    if (filterItem2 != null) {
                        filterItem2.setVisible(true);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        // Unlike in the other states, the delete item's visibility follows a flag,
                        // so with deleteVisible false only the filter item shows.
                        final boolean deleteVisible = ((FilterMenuState) state).deleteVisible;
                        deleteItem.setVisible(deleteVisible);
                    }
                } else if (state instanceof DefaultMenuState) {
                    if (fragment.getTargetModel() == null) {
                        fragment.updateNavigationIcon(((DefaultMenuState) state).showBackIcon);
                    }

                    final MenuItem filterItem = fragment.filterMenuItem;

                    if (filterItem != null) {
                        filterItem.setVisible(false);
                    }

                    final MenuItem deleteItem = fragment.deleteMenuItem;

                    if (deleteItem != null) {
                        deleteItem.setVisible(false);
                    }
                } else {
                    // A ViewState outside the three handled types ends the collection with an
                    // exception rather than leaving the menu unchanged.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            default:
                // The pair's parts are not checked before the casts; a value of another shape
                // fails with ClassCastException.
                final Pair pair = (Pair) value;
                // The first is the anchor view and the second the item model.
                final View anchor = (View) pair.getFirst();
                final GroupHistoryItemModel model = (GroupHistoryItemModel) pair.getSecond();

                // While a popup is stored, a new pair is ignored: another emission during an open
                // popup neither builds a second one nor replaces it.
                if (fragment.pendingRequest == null) {
                    final Context context = fragment.requireContext();
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, com.ru.notifications.vk.base.R.style.PopupMenu);
                    // The themed wrapper gives the popup the PopupMenu style, and 0 is passed as
                    // the gravity.
                    PopupMenu popupMenu = new PopupMenu(contextWrapper, anchor, 0);

                    final MenuItem openUserItem;

                    // Entries are added in a fixed order: open then copy for the user link, then
                    // open then copy for the group link. Each pair appears only when its link is
                    // non-null. For example, a model with a group link and no user link gets two
                    // entries, and both user items stay null.
                    if (model.getTargetVkUserLink() != null) {
                        android.view.Menu builder = popupMenu.getMenu();
                        openUserItem = builder.add(R.string.open_target_vk_user_link);
                    } else {
                        openUserItem = null;
                    }

                    final MenuItem copyUserItem;

                    if (model.getTargetVkUserLink() != null) {
                        android.view.Menu builder = popupMenu.getMenu();
                        copyUserItem = builder.add(R.string.copy_target_vk_user_link);
                    } else {
                        copyUserItem = null;
                    }

                    final MenuItem openGroupItem;
                    final String groupLink = model.getTargetVkGroupLink();

                    if (groupLink != null) {
                        android.view.Menu builder = popupMenu.getMenu();
                        openGroupItem = builder.add(R.string.open_target_vk_group_link);
                    } else {
                        openGroupItem = null;
                    }

                    final MenuItem copyGroupItem;

                    final String groupLink2 = model.getTargetVkGroupLink();

                    if (groupLink2 != null) {
                        android.view.Menu builder = popupMenu.getMenu();
                        copyGroupItem = builder.add(R.string.copy_target_vk_group_link);
                    } else {
                        copyGroupItem = null;
                    }

                    // The listener receives all four item references, null for those not added,
                    // together with the fragment and the model.
                    final GroupHistoryItemMenuListener listener = new GroupHistoryItemMenuListener(openUserItem, fragment, model, copyUserItem, openGroupItem, copyGroupItem);
                    popupMenu.setOnMenuItemClickListener(listener);
                    // Dismissing clears the stored popup, so the next emission can build one again.
                    popupMenu.setOnDismissListener(dismissed -> fragment.pendingRequest = null);
                    // Shows the popup anchored to the item's view and stores it, which blocks
                    // building another until the field is cleared.
                    popupMenu.show();
                    fragment.pendingRequest = popupMenu;
                }

                return Unit.INSTANCE;
        }
    }
}

/*
 * Reacts to values collected from flows for the SolroTo fragment and writes the results straight
 * into the fragment's public fields. With kind 0, each value is a view state that sets the
 * navigation icon and the visibility of the filter and delete menu items. With any other kind,
 * each value pairs a view with an item model and opens a popup of link actions for it. The
 * fragment's pendingRequest field guards the popup: it is set once a popup is shown and cleared on
 * dismissal, so a new popup opens only when none is pending.
 */
package app.friend;

import android.view.MenuItem;
import android.view.View;

import app.history.ui.DefaultMenuState;
import app.history.ui.FilterMenuState;
import app.history.ui.HideMenuState;
import app.history.ui.ViewState;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel;
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment;

import android.view.Menu;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SolroToEffectCollector implements FlowCollector<Object> {
    public final int kind;
    public final SolroToFragment fragment;

    public SolroToEffectCollector(SolroToFragment solroToFragment, int i) {
        this.kind = i;
        this.fragment = solroToFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        int i = this.kind;
        SolroToFragment solroToFragment = this.fragment;
        // Kind 0 expects ViewState values and every other kind expects a Pair, so a value of the
        // wrong type fails at the cast.
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) obj;
                boolean z = viewState instanceof HideMenuState;
                if (z) {
                    HideMenuState hideMenuState = (HideMenuState) viewState;
                    // The navigation icon follows the state only when the fragment has no target
                    // model; otherwise the icon is left unchanged.
                    if (solroToFragment.getTargetModel() == null) {
                        solroToFragment.updateNavigationIcon(hideMenuState.showBackIcon);
                    }
                    // The menu item fields are null-checked because a state can arrive while they
                    // are unset; a null item is simply skipped.
                    MenuItem menuItem = solroToFragment.filterMenuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                    MenuItem menuItem2 = solroToFragment.deleteMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setVisible(false);
                    }
                } else if (viewState instanceof FilterMenuState) {
                    FilterMenuState filterMenuState = (FilterMenuState) viewState;
                    if (solroToFragment.getTargetModel() == null) {
                        solroToFragment.updateNavigationIcon(filterMenuState.showBackIcon);
                    }
                    MenuItem iconItem = solroToFragment.filterMenuItem;
                    if (iconItem != null) {
                        // The filter icon switches to its selected drawable when filterSelected is
                        // true, the item is then shown, and delete visibility follows
                        // deleteVisible.
                        iconItem.setIcon(filterMenuState.filterSelected ? ContextCompat.getDrawable(solroToFragment.requireContext(), R.drawable.ic_filter_targets_selected) : ContextCompat.getDrawable(solroToFragment.requireContext(), R.drawable.ic_filter_targets));
                    }
                    MenuItem menuItem = solroToFragment.filterMenuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                    MenuItem menuItem2 = solroToFragment.deleteMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setVisible(filterMenuState.deleteVisible);
                    }
                } else {
                    // Any ViewState other than the three handled subtypes is rejected with
                    // NoWhenBranchMatchedException.
                    if (!(viewState instanceof DefaultMenuState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    DefaultMenuState defaultMenuState = (DefaultMenuState) viewState;
                    if (solroToFragment.getTargetModel() == null) {
                        solroToFragment.updateNavigationIcon(defaultMenuState.showBackIcon);
                    }
                    MenuItem menuItem = solroToFragment.filterMenuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }
                    MenuItem menuItem2 = solroToFragment.deleteMenuItem;
                    if (menuItem2 != null) {
                        menuItem2.setVisible(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                View view = (View) pair.getFirst();
                SolroToItemModel solroToItemModel = (SolroToItemModel) pair.getSecond();
                // A request that arrives while a popup is pending is dropped, not queued.
                if (solroToFragment.pendingRequest == null) {
                    PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(solroToFragment.requireContext(), R.style.PopupMenu), view, 0);
                    String targetLink = solroToItemModel.getTargetVkUserLink();
                    Menu menu = popupMenu.getMenu();
                    // Each entry is added only when its link exists, and an absent entry stays
                    // null; for example, a target link with no friend link yields just the two
                    // target entries and leaves add3 to add5 null.
                    MenuItem add = targetLink != null ? menu.add(R.string.open_target_vk_user_link) : null;
                    MenuItem add2 = solroToItemModel.getTargetVkUserLink() != null ? menu.add(R.string.copy_target_vk_user_link) : null;
                    MenuItem add3 = solroToItemModel.getFriendVkUserLink() != null ? menu.add(R.string.open_friend_vk_user_link) : null;
                    MenuItem add4 = solroToItemModel.getFriendVkUserLink() != null ? menu.add(R.string.copy_friend_vk_user_link) : null;
                    MenuItem add5 = solroToItemModel.getFriendVkUserLink() != null ? menu.add(R.string.add_to_target_list) : null;
                    // The listener receives every item reference, nulls included, together with
                    // the fragment and the model.
                    popupMenu.setOnMenuItemClickListener(new SolroToItemActionListener(add, solroToFragment, solroToItemModel, add2, add3, add4, add5));
                    // Clearing pendingRequest on dismissal reopens the guard for the next request.
                    popupMenu.setOnDismissListener(dismissed -> solroToFragment.pendingRequest = null);
                    // Shows the popup; it is anchored to the item's view.
                    popupMenu.show();
                    solroToFragment.pendingRequest = popupMenu;
                }
                return Unit.INSTANCE;
        }
    }
}

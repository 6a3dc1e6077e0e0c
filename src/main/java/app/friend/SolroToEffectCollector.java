package app.friend;

import android.view.MenuItem;
import android.view.View;

import androidx.datastore.preferences.protobuf.j1_2;

import app.background.MultiDispatcher;
import app.history.ui.DefaultMenuState;
import app.history.ui.FilterMenuState;
import app.history.ui.HideMenuState;
import app.history.ui.ViewState;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel;
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment;

import app.flow2.j_2;

import m.m_2;
import m.w_2;

import mv.a0_2;
import mv.k_2;

import n.o2_2;

/**
 * Kind 0 applies menu state to the toolbar. Any other kind shows the per-item popup menu for a
 * (view, item) pair.
 */
public final class SolroToEffectCollector implements j_2 {
    public final int kind;
    public final SolroToFragment fragment;

    public SolroToEffectCollector(SolroToFragment solroToFragment, int i) {
        this.kind = i;
        this.fragment = solroToFragment;
    }

    @Override // dz.j_2
    public final Object emit(Object obj, qv.c_2 continuation) {
        int i = this.kind;
        SolroToFragment solroToFragment = this.fragment;
        switch (i) {
            case 0:
                ViewState viewState = (ViewState) obj;
                // The navigation icon is updated only when the fragment has no target model. Null
                // menu items are skipped in every branch.
                boolean z = viewState instanceof HideMenuState;
                if (z) {
                    HideMenuState hideMenuState = (HideMenuState) viewState;
                    if (solroToFragment.getTargetModel() == null) {
                        solroToFragment.updateNavigationIcon(hideMenuState.showBackIcon);
                    }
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
                        // The filter icon shows whether a filter is currently selected.
                        iconItem.setIcon(filterMenuState.filterSelected ? e0.h.getDrawable(solroToFragment.requireContext(), R.drawable.ic_filter_targets_selected) : e0.h.getDrawable(solroToFragment.requireContext(), R.drawable.ic_filter_targets));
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
                    // Only the three known ViewState kinds are handled; any other subtype throws.
                    if (!(viewState instanceof DefaultMenuState)) {
                        throw new j1_2(0);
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
                return a0_2.a;
            default:
                k_2 pair = (k_2) obj;
                View view = (View) pair.b;
                SolroToItemModel solroToItemModel = (SolroToItemModel) pair.c;
                // Only one popup at a time: while pendingRequest is set, further clicks are
                // ignored.
                if (solroToFragment.pendingRequest == null) {
                    o2_2 popupMenu = new o2_2(new l.c_2(solroToFragment.requireContext(), R.style.PopupMenu), view, 0);
                    // Each entry is added only when its link exists, so any of the items passed to
                    // the listener may be null. Both target entries depend on the target link, and
                    // both friend entries depend on the friend link.
                    String targetLink = solroToItemModel.getTargetLink();
                    m_2 menu = popupMenu.b;
                    MenuItem add = targetLink != null ? menu.add(R.string.open_target_vk_user_link) : null;
                    MenuItem add2 = solroToItemModel.getTargetLink() != null ? menu.add(R.string.copy_target_vk_user_link) : null;
                    MenuItem add3 = solroToItemModel.getFriendLink() != null ? menu.add(R.string.open_friend_vk_user_link) : null;
                    MenuItem add4 = solroToItemModel.getFriendLink() != null ? menu.add(R.string.copy_friend_vk_user_link) : null;
                    MenuItem add5 = solroToItemModel.getAddToTargetListLink() != null ? menu.add(R.string.add_to_target_list) : null;
                    popupMenu.e = new SolroToItemActionListener(add, solroToFragment, solroToItemModel, add2, add3, add4, add5);
                    popupMenu.f = new MultiDispatcher(solroToFragment, 21);
                    w_2 menuPopupHelper = popupMenu.d;
                    // Shows the popup only if it is not already showing. It needs an anchor view,
                    // otherwise it throws.
                    if (!menuPopupHelper.b()) {
                        if (menuPopupHelper.e == null) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                        menuPopupHelper.d(0, 0, false, false);
                    }
                    // Stored after it is shown, so the guard above blocks another popup.
                    solroToFragment.pendingRequest = popupMenu;
                }
                return a0_2.a;
        }
    }
}

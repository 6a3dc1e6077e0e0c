/*
 * Takes flow values and applies them to an ActionHistoryFragment, and kind decides what each value
 * means. Kind 0 takes a ViewState and sets the navigation icon and the visibility and icon of the
 * filter and delete menu items. Any other kind takes a Pair of a view and an
 * ActionHistoryItemModel and shows a popup of link actions anchored at that view. The popup is
 * held in the fragment's loader field from when it is shown until it is dismissed, and that field
 * decides whether a new popup may be built. Every emit returns Unit.INSTANCE without suspending.
 */
package app.actionhistory3;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel;
import com.ru.notifications.vk.feature.action.history.R;
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment;

import app.history.ui.DefaultMenuState;
import app.history.ui.FilterMenuState;
import app.history.ui.HideMenuState;
import app.history.ui.ViewState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionHistoryStateCollector implements FlowCollector<Object> {

    public final int kind;

    public ActionHistoryStateCollector(ActionHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final ActionHistoryFragment fragment;

    @Override
    public final Object emit(Object object, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                ViewState state = (ViewState) object;
                ActionHistoryFragment ActionHistoryFragment = this.fragment;
                // Each of the three state types first decides the navigation icon and then the two
                // menu items; any other subtype ends in the exception below.
                if (state instanceof HideMenuState) {
                    HideMenuState st = (HideMenuState) state;
                    // The navigation icon is animated only while the fragment has no target model;
                    // once a target model is set, the state's showBackIcon is ignored.
                    if (ActionHistoryFragment.getTargetModel() == null) {
                        boolean z4 = st.showBackIcon;
                        ActionHistoryFragment.animateNavigationIcon(z4);
                    }
                    // Each menu item is null-checked, so a state that arrives while the field is
                    // null leaves that item untouched.
                    MenuItem menuItem = ActionHistoryFragment.filterMenuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(false);
                    }

                    MenuItem menuItem3 = ActionHistoryFragment.deleteMenuItem;
                    if (menuItem3 != null) {
                        menuItem3.setVisible(false);
                    }
                } else if (state instanceof FilterMenuState) {
                    FilterMenuState st = (FilterMenuState) state;
                    if (ActionHistoryFragment.getTargetModel() == null) {
                        boolean z6 = st.showBackIcon;
                        ActionHistoryFragment.animateNavigationIcon(z6);
                    }

                    MenuItem menuItem4 = ActionHistoryFragment.filterMenuItem;
                    if (menuItem4 != null) {
                        // filterSelected picks the drawable: true gives
                        // ic_filter_targets_selected, false gives the plain ic_filter_targets.
                        boolean z7 = st.filterSelected;
                        Drawable value;
                        if (z7) {
                            value = ContextCompat.getDrawable(ActionHistoryFragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets_selected);
                        } else {
                            value = ContextCompat.getDrawable(ActionHistoryFragment.requireContext(), com.ru.notifications.vk.feature.history.R.drawable.ic_filter_targets);
                        }
                        menuItem4.setIcon(value);
                    }

                    // In this state the filter item is always shown, while the delete item follows
                    // deleteVisible.
                    MenuItem menuItem6 = ActionHistoryFragment.filterMenuItem;
                    if (menuItem6 != null) {
                        menuItem6.setVisible(true);
                    }

                    MenuItem menuItem7 = ActionHistoryFragment.deleteMenuItem;
                    if (menuItem7 != null) {
                        boolean z10 = st.deleteVisible;
                        menuItem7.setVisible(z10);
                    }
                } else if (state instanceof DefaultMenuState) {
                    DefaultMenuState st = (DefaultMenuState) state;
                    if (ActionHistoryFragment.getTargetModel() == null) {
                        boolean z3 = st.showBackIcon;
                        ActionHistoryFragment.animateNavigationIcon(z3);
                    }

                    // The default state hides both items, just as HideMenuState does; the two
                    // differ only in which state supplies showBackIcon.
                    MenuItem menuItem8 = ActionHistoryFragment.filterMenuItem;
                    if (menuItem8 != null) {
                        menuItem8.setVisible(false);
                    }

                    MenuItem menuItem9 = ActionHistoryFragment.deleteMenuItem;
                    if (menuItem9 != null) {
                        menuItem9.setVisible(false);
                    }
                } else {
                    // A ViewState that is none of the three handled types fails the emit with
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                // The pair holds the anchor view first and the item model second; values of other
                // types fail these casts with ClassCastException.
                Pair pair = (Pair) object;
                View targetView = (View) pair.getFirst();
                ActionHistoryItemModel item = (ActionHistoryItemModel) pair.getSecond();
                ActionHistoryFragment fragment = this.fragment;
                // While a popup from an earlier pair is still held, the new pair is dropped, so at
                // most one popup is open at a time.
                if (fragment.loader == null) {
                    // The popup is themed through a ContextThemeWrapper with the PopupMenu style
                    // and anchored to the clicked view with gravity 0.
                    PopupMenu targetPopup = new PopupMenu(new ContextThemeWrapper(fragment.requireContext(), com.ru.notifications.vk.base.R.style.PopupMenu), targetView, 0);
                    String userLink = item.getTargetVkUserLink();
                    Menu popupMenu = targetPopup.getMenu();
                    // Each entry is only added when the item has the matching value
                    MenuItem menuItem = userLink != null ? popupMenu.add(R.string.open_target_vk_user_link) : null;
                    // The link entries come in open and copy pairs, each guarded by the same
                    // getter, while the audio title has only a copy entry; an item with only an
                    // audio link gets exactly two entries.
                    MenuItem copyUserLinkMenuItem = item.getTargetVkUserLink() != null ? popupMenu.add(R.string.copy_target_vk_user_link) : null;
                    MenuItem openGroupLinkMenuItem = item.getVkApplicationGroupLink() != null ? popupMenu.add(R.string.open_vk_application_group_link) : null;
                    MenuItem copyGroupLinkMenuItem = item.getVkApplicationGroupLink() != null ? popupMenu.add(R.string.copy_vk_application_group_link) : null;
                    MenuItem openAudioLinkMenuItem = item.getAudioLink() != null ? popupMenu.add(R.string.open_audio_link) : null;
                    MenuItem copyAudioLinkMenuItem = item.getAudioLink() != null ? popupMenu.add(R.string.copy_audio_link) : null;
                    MenuItem copyAudioTitleMenuItem = item.getAudioTitleFormatted() != null ? popupMenu.add(R.string.copy_audio_title) : null;
                    MenuItem openAudioSourceGroupLinkMenuItem = item.getAudioOwnerGroupLink() != null ? popupMenu.add(R.string.open_audio_source_group_link) : null;
                    MenuItem copyAudioSourceGroupLinkMenuItem = item.getAudioOwnerGroupLink() != null ? popupMenu.add(R.string.copy_audio_source_group_link) : null;
                    MenuItem openAudioSourceUserLinkMenuItem = item.getAudioOwnerUserLink() != null ? popupMenu.add(R.string.open_audio_source_user_link) : null;
                    MenuItem copyAudioSourceUserLinkMenuItem = item.getAudioOwnerUserLink() != null ? popupMenu.add(R.string.copy_audio_source_user_link) : null;
                    // The listener gets every entry reference, null for entries that were not
                    // added, together with the fragment and the item.
                    targetPopup.setOnMenuItemClickListener(new ActionHistoryMenuListener(menuItem,
                            fragment,
                            item,
                            copyUserLinkMenuItem,
                            openGroupLinkMenuItem,
                            copyGroupLinkMenuItem,
                            openAudioLinkMenuItem,
                            copyAudioLinkMenuItem,
                            copyAudioTitleMenuItem,
                            openAudioSourceGroupLinkMenuItem,
                            copyAudioSourceGroupLinkMenuItem,
                            openAudioSourceUserLinkMenuItem,
                            copyAudioSourceUserLinkMenuItem));
                    // Dismissing clears the stored popup, so the next pair can build one again.
                    targetPopup.setOnDismissListener(dismissed -> fragment.loader = null);
                    targetPopup.show();

                    // The popup is stored only after show, and the dismiss listener set above
                    // clears the field again.
                    fragment.loader = targetPopup;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

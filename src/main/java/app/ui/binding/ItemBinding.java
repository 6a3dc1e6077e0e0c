/*
 * ViewBinding holder keeping final references to six views of one layout, among them a SwitcherX
 * toggle, so callers use fields instead of lookups. getRoot returns the RelativeLayout passed
 * first, the view the ViewBinding contract treats as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bitvale.switcher.SwitcherX;
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final AnimatableAppCompatImageView avatar;
    public final AppCompatImageView badge;
    public final FrameLayout container;
    public final SwitcherX switcher;
    public final AppCompatTextView title;

    /**
     * Arguments are stored in order root, avatar, badge, container, switcher, title; each is kept
     * by reference, with no null checks.
     */
    public ItemBinding(RelativeLayout relativeLayout, AnimatableAppCompatImageView animatableAppCompatImageView, AppCompatImageView appCompatImageView, FrameLayout frameLayout, SwitcherX switcherX, AppCompatTextView appCompatTextView) {
        this.root = relativeLayout;
        this.avatar = animatableAppCompatImageView;
        this.badge = appCompatImageView;
        this.container = frameLayout;
        this.switcher = switcherX;
        this.title = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * ViewBinding holder keeping final references to six views of one layout, so callers use fields
 * instead of lookups. getRoot returns the first constructor argument, the outer RelativeLayout,
 * which the ViewBinding contract treats as the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView;

public final class AltItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final AnimatableAppCompatImageView avatar;
    public final RelativeLayout content;
    public final AppCompatImageView icon;
    public final FrameLayout frame;
    public final AppCompatTextView label;

    /**
     * Arguments are stored in order root, avatar, content, icon, frame, label; swapping the two
     * RelativeLayout arguments would compile yet bind the wrong view to root.
     */
    public AltItemBinding(RelativeLayout relativeLayout, AnimatableAppCompatImageView animatableAppCompatImageView, RelativeLayout relativeLayout2, AppCompatImageView appCompatImageView, FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        this.root = relativeLayout;
        this.avatar = animatableAppCompatImageView;
        this.content = relativeLayout2;
        this.icon = appCompatImageView;
        this.frame = frameLayout;
        this.label = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

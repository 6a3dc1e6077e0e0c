/*
 * Holds typed references to the views of one card layout so callers reach them without lookups;
 * getRoot returns the ConstraintLayout that contains them, and every field is set once by the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView captionView;
    public final AppCompatTextView titleView;
    public final RoundedImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView favoriteIcon;
    public final ConstraintLayout rootView;

    /**
     * Arguments arrive in a different order from the fields: root, title, caption, favorite icon,
     * subtitle, image. Title and caption share a type, so swapping them still compiles but shows
     * each text in the other view.
     */
    public CardBinding(ConstraintLayout constraintLayout,
                       AppCompatTextView appCompatTextView,
                       AppCompatTextView appCompatTextView2,
                       AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3,
                       RoundedImageView roundedImageView) {
        this.rootView = constraintLayout;
        this.titleView = appCompatTextView;
        this.captionView = appCompatTextView2;
        this.favoriteIcon = appCompatImageView;
        this.subtitleView = appCompatTextView3;
        this.iconView = roundedImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

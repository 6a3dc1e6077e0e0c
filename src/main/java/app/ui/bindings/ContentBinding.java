/*
 * View binding that holds direct references to the views of one content layout. These are a
 * ConstraintLayout root, a LinearLayout info container, an icon and a text label, three rounded
 * images and four frames. The constructor only stores the views it is given, and getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final LinearLayout infoContainer;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final RoundedImageView imageOne;
    public final FrameLayout frameOne;
    public final RoundedImageView imageTwo;
    public final FrameLayout frameTwo;
    public final RoundedImageView imageThree;
    public final FrameLayout frameThree;
    /**
     * The fourth frame has no matching image field, unlike frames one to three.
     */
    public final FrameLayout frameFour;

    public ContentBinding(
            ConstraintLayout root,
            LinearLayout infoContainer,
            AppCompatImageView icon,
            AppCompatTextView label,
            RoundedImageView imageOne,
            FrameLayout frameOne,
            RoundedImageView imageTwo,
            FrameLayout frameTwo,
            RoundedImageView imageThree,
            FrameLayout frameThree,
            FrameLayout frameFour) {
        this.root = root;
        this.infoContainer = infoContainer;
        this.icon = icon;
        this.label = label;
        this.imageOne = imageOne;
        this.frameOne = frameOne;
        this.imageTwo = imageTwo;
        this.frameTwo = frameTwo;
        this.imageThree = imageThree;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root typed as View, as the ViewBinding contract requires.
        return root;
    }
}

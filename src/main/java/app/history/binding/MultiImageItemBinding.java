/*
 * Holds direct references to the views of one history row, so callers can reach them without any
 * lookup; getRoot hands the root layout to ViewBinding users. Unlike the other history bindings,
 * this class has no bind method, so an instance comes only from the constructor, with every view
 * already found by the caller.
 */
package app.history.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of item_history_image_icon_icon: the target's photo (image) with the application icon
 * (iconUp) and the platform icon (iconDown) in applicationAndPlatformContainer. Fields are set only
 * through the constructor; image, imageFrame, imageContainer, secondImage, secondImageFrame,
 * iconContainer and platformIcon are the names the history items read for the same views.
 */
public final class MultiImageItemBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final LinearLayout applicationAndPlatformContainer;

   public final RelativeLayout content;

   public final RoundedImageView iconDown;

   public final FrameLayout iconDownContainer;

   public final RoundedImageView iconUp;

   public final FrameLayout iconUpContainer;

   public final RoundedImageView thirdImage;

   public final FrameLayout thirdImageFrame;

   public final RelativeLayout thirdImageFrameCube;

   public final AppCompatImageView optionsIcon;

   public final AppCompatTextView subtitle;

   public final AppCompatTextView time;

   public final AppCompatTextView title;

   public final RoundedImageView image;

   public final FrameLayout imageFrame;

   public final RelativeLayout imageContainer;

   public final RoundedImageView secondImage;

   public final FrameLayout secondImageFrame;

   public final FrameLayout iconContainer;

   public final RoundedImageView platformIcon;

   /**
    * Only fourteen views are passed in, and every field is filled from them; the constructor does
    * no null or type checks of its own.
    */
   public MultiImageItemBinding(RelativeLayout rootView, LinearLayout applicationAndPlatformContainer, RelativeLayout content, RoundedImageView iconDown, FrameLayout iconDownContainer, RoundedImageView iconUp, FrameLayout iconUpContainer, RoundedImageView thirdImage, FrameLayout thirdImageFrame, RelativeLayout thirdImageFrameCube, AppCompatImageView optionsIcon, AppCompatTextView subtitle, AppCompatTextView time, AppCompatTextView title) {
      this.rootView = rootView;
      this.applicationAndPlatformContainer = applicationAndPlatformContainer;
      this.content = content;
      this.iconDown = iconDown;
      this.iconDownContainer = iconDownContainer;
      this.iconUp = iconUp;
      this.iconUpContainer = iconUpContainer;
      this.thirdImage = thirdImage;
      this.thirdImageFrame = thirdImageFrame;
      this.thirdImageFrameCube = thirdImageFrameCube;
      this.optionsIcon = optionsIcon;
      this.subtitle = subtitle;
      this.time = time;
      this.title = title;
      // From here on, each alias field reuses an object stored above: image is thirdImage,
      // imageFrame is thirdImageFrame, imageContainer is thirdImageFrameCube, secondImage is
      // iconUp, secondImageFrame is iconUpContainer, iconContainer is iconDownContainer, and
      // platformIcon is iconDown. Changing a view through either name changes it for both.
      this.image = thirdImage;
      this.imageFrame = thirdImageFrame;
      this.imageContainer = thirdImageFrameCube;
      this.secondImage = iconUp;
      this.secondImageFrame = iconUpContainer;
      this.iconContainer = iconDownContainer;
      this.platformIcon = iconDown;
   }

   @Override
   public final View getRoot() {
      // The row's root layout, as it was passed to the constructor.
      return this.rootView;
   }
}

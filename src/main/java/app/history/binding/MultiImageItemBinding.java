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
 * View binding for a row with up to three images and their frames. Fields are set only through the
 * constructor.
 */
public final class MultiImageItemBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final LinearLayout content;

   public final RelativeLayout iconContainer;

   public final RelativeLayout imageContainer;

   public final RoundedImageView image;

   public final FrameLayout imageFrame;

   public final RoundedImageView secondImage;

   public final FrameLayout secondImageFrame;

   public final RoundedImageView thirdImage;

   public final FrameLayout thirdImageFrame;

   public final AppCompatImageView optionsIcon;

   public final AppCompatTextView subtitle;

   public final AppCompatTextView time;

   public final AppCompatTextView title;

   /**
    * Parameter order differs from field order: imageContainer comes third and iconContainer tenth.
    * imageContainer and iconContainer share the RelativeLayout type, and the image and frame pairs
    * share types, so swapped arguments still compile and bind the wrong views.
    */
   public MultiImageItemBinding(RelativeLayout rootView, LinearLayout content, RelativeLayout imageContainer, RoundedImageView image, FrameLayout imageFrame, RoundedImageView secondImage, FrameLayout secondImageFrame, RoundedImageView thirdImage, FrameLayout thirdImageFrame, RelativeLayout iconContainer, AppCompatImageView optionsIcon, AppCompatTextView subtitle, AppCompatTextView time, AppCompatTextView title) {
      this.rootView = rootView;
      this.content = content;
      this.imageContainer = imageContainer;
      this.image = image;
      this.imageFrame = imageFrame;
      this.secondImage = secondImage;
      this.secondImageFrame = secondImageFrame;
      this.thirdImage = thirdImage;
      this.thirdImageFrame = thirdImageFrame;
      this.iconContainer = iconContainer;
      this.optionsIcon = optionsIcon;
      this.subtitle = subtitle;
      this.time = time;
      this.title = title;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

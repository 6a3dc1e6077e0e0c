/*
 * Holds direct references to the views of one inflated item layout, so callers reach them through
 * fields instead of repeated lookups. The constructor takes every view and stores it in a final
 * field, and getRoot returns the top RelativeLayout as the ViewBinding contract requires. The
 * views form five cards, each with a CardView, an inner LinearLayout, an icon, a
 * CircularProgressIndicator and a title. Alongside them are rounded avatars, each with its own
 * FrameLayout, text labels, two animatable icons and a plain image.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ru.notifications.vk.base.view.AnimatableAppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
   /**
    * The only field that getRoot returns; callers read every other view straight from its field.
    */
   public final RelativeLayout root;
   public final CardView firstCard;
   public final LinearLayout firstCardLayout;
   public final AppCompatImageView firstCardIcon;
   public final CircularProgressIndicator firstCardProgress;
   public final AppCompatTextView firstCardTitle;
   public final LinearLayout cardsLayout;
   /**
    * Only the second and third cards have a badge image, and only the second has a subtitle, so
    * code that handles all five cards alike must skip these fields for the rest.
    */
   public final CardView secondCard;
   public final LinearLayout secondCardLayout;
   public final AppCompatImageView secondCardIcon;
   public final AppCompatImageView secondCardBadge;
   public final CircularProgressIndicator secondCardProgress;
   public final AppCompatTextView secondCardTitle;
   public final AppCompatTextView secondCardSubtitle;
   public final CardView thirdCard;
   public final LinearLayout thirdCardLayout;
   public final AppCompatImageView thirdCardIcon;
   public final AppCompatImageView thirdCardBadge;
   public final CircularProgressIndicator thirdCardProgress;
   public final AppCompatTextView thirdCardTitle;
   /**
    * Typed as AnimatableAppCompatImageView rather than the plain AppCompatImageView used for the
    * card icons.
    */
   public final AnimatableAppCompatImageView firstAnimatedIcon;
   public final CardView fourthCard;
   public final LinearLayout fourthCardLayout;
   public final AppCompatImageView fourthCardIcon;
   public final CircularProgressIndicator fourthCardProgress;
   public final AppCompatTextView fourthCardTitle;
   /**
    * Avatars are RoundedImageView instances, each stored beside the FrameLayout named for it.
    */
   public final RoundedImageView firstAvatar;
   public final FrameLayout firstAvatarFrame;
   public final RoundedImageView secondAvatar;
   public final FrameLayout secondAvatarFrame;
   public final AppCompatTextView firstLabel;
   public final FrameLayout labelFrame;
   public final AppCompatTextView secondLabel;
   public final AnimatableAppCompatImageView secondAnimatedIcon;
   public final CardView fifthCard;
   public final LinearLayout fifthCardLayout;
   public final AppCompatImageView fifthCardIcon;
   public final CircularProgressIndicator fifthCardProgress;
   public final AppCompatTextView fifthCardTitle;
   public final AppCompatTextView thirdLabel;
   public final AppCompatImageView image;
   public final RoundedImageView thirdAvatar;
   public final FrameLayout thirdAvatarFrame;
   public final AppCompatTextView fourthLabel;

   /**
    * Parameters are positional and many share a type: eight are AppCompatImageView and ten are
    * AppCompatTextView. Swapping two of them still compiles and shows up only as the wrong view at
    * runtime, so every caller must follow this exact order.
    */
   public ItemBinding(RelativeLayout root, CardView firstCard, LinearLayout firstCardLayout,
         AppCompatImageView firstCardIcon, CircularProgressIndicator firstCardProgress,
         AppCompatTextView firstCardTitle, LinearLayout cardsLayout, CardView secondCard,
         LinearLayout secondCardLayout, AppCompatImageView secondCardIcon, AppCompatImageView secondCardBadge,
         CircularProgressIndicator secondCardProgress, AppCompatTextView secondCardTitle,
         AppCompatTextView secondCardSubtitle, CardView thirdCard, LinearLayout thirdCardLayout,
         AppCompatImageView thirdCardIcon, AppCompatImageView thirdCardBadge,
         CircularProgressIndicator thirdCardProgress, AppCompatTextView thirdCardTitle,
         AnimatableAppCompatImageView firstAnimatedIcon, CardView fourthCard, LinearLayout fourthCardLayout,
         AppCompatImageView fourthCardIcon, CircularProgressIndicator fourthCardProgress,
         AppCompatTextView fourthCardTitle, RoundedImageView firstAvatar, FrameLayout firstAvatarFrame,
         RoundedImageView secondAvatar, FrameLayout secondAvatarFrame, AppCompatTextView firstLabel,
         FrameLayout labelFrame, AppCompatTextView secondLabel, AnimatableAppCompatImageView secondAnimatedIcon,
         CardView fifthCard, LinearLayout fifthCardLayout, AppCompatImageView fifthCardIcon,
         CircularProgressIndicator fifthCardProgress, AppCompatTextView fifthCardTitle,
         AppCompatTextView thirdLabel, AppCompatImageView image, RoundedImageView thirdAvatar,
         FrameLayout thirdAvatarFrame, AppCompatTextView fourthLabel) {
      // Each argument is stored as given with no null check, so a missing view shows up only when
      // a caller later uses that field.
      this.root = root;
      this.firstCard = firstCard;
      this.firstCardLayout = firstCardLayout;
      this.firstCardIcon = firstCardIcon;
      this.firstCardProgress = firstCardProgress;
      this.firstCardTitle = firstCardTitle;
      this.cardsLayout = cardsLayout;
      this.secondCard = secondCard;
      this.secondCardLayout = secondCardLayout;
      this.secondCardIcon = secondCardIcon;
      this.secondCardBadge = secondCardBadge;
      this.secondCardProgress = secondCardProgress;
      this.secondCardTitle = secondCardTitle;
      this.secondCardSubtitle = secondCardSubtitle;
      this.thirdCard = thirdCard;
      this.thirdCardLayout = thirdCardLayout;
      this.thirdCardIcon = thirdCardIcon;
      this.thirdCardBadge = thirdCardBadge;
      this.thirdCardProgress = thirdCardProgress;
      this.thirdCardTitle = thirdCardTitle;
      this.firstAnimatedIcon = firstAnimatedIcon;
      this.fourthCard = fourthCard;
      this.fourthCardLayout = fourthCardLayout;
      this.fourthCardIcon = fourthCardIcon;
      this.fourthCardProgress = fourthCardProgress;
      this.fourthCardTitle = fourthCardTitle;
      this.firstAvatar = firstAvatar;
      this.firstAvatarFrame = firstAvatarFrame;
      this.secondAvatar = secondAvatar;
      this.secondAvatarFrame = secondAvatarFrame;
      this.firstLabel = firstLabel;
      this.labelFrame = labelFrame;
      this.secondLabel = secondLabel;
      this.secondAnimatedIcon = secondAnimatedIcon;
      this.fifthCard = fifthCard;
      this.fifthCardLayout = fifthCardLayout;
      this.fifthCardIcon = fifthCardIcon;
      this.fifthCardProgress = fifthCardProgress;
      this.fifthCardTitle = fifthCardTitle;
      this.thirdLabel = thirdLabel;
      this.image = image;
      this.thirdAvatar = thirdAvatar;
      this.thirdAvatarFrame = thirdAvatarFrame;
      this.fourthLabel = fourthLabel;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

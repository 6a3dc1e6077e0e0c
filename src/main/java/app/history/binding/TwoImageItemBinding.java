/*
 * Binds a history row that shows two images side by side in left and right containers, with an
 * options icon and title, subtitle and time texts. bind looks up each required child by id in a
 * fixed order through CoreUtils.findViewByIdRecursive, stops at the first one not found and throws
 * with its resource name. On success, every found view except textContainer goes to the
 * constructor, which only stores them, and getRoot returns the root layout.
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
import com.ru.notifications.vk.feature.history.R;

import app.util.CoreUtils;

public final class TwoImageItemBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final RelativeLayout content;

   public final FrameLayout imageAndIconContainer;

   public final RoundedImageView imageLeft;

   public final RelativeLayout imageLeftContainer;

   public final RoundedImageView imageRight;

   public final RelativeLayout imageRightContainer;

   public final AppCompatImageView optionsIcon;

   public final AppCompatTextView subtitle;

   public final AppCompatTextView time;

   public final AppCompatTextView title;

   public TwoImageItemBinding(RelativeLayout rootView, RelativeLayout content, FrameLayout imageAndIconContainer, RoundedImageView imageLeft, RelativeLayout imageLeftContainer, RoundedImageView imageRight, RelativeLayout imageRightContainer, AppCompatImageView optionsIcon, AppCompatTextView subtitle, AppCompatTextView time, AppCompatTextView title) {
      this.rootView = rootView;
      this.content = content;
      this.imageAndIconContainer = imageAndIconContainer;
      this.imageLeft = imageLeft;
      this.imageLeftContainer = imageLeftContainer;
      this.imageRight = imageRight;
      this.imageRightContainer = imageRightContainer;
      this.optionsIcon = optionsIcon;
      this.subtitle = subtitle;
      this.time = time;
      this.title = title;
   }

   /**
    * Precondition: view must be a RelativeLayout, because it becomes rootView through a cast. Each
    * child found is cast to its expected class too, so a view with a matching id but another class
    * ends in ClassCastException, not in the missing-view error below.
    */
   public static TwoImageItemBinding bind(View view) {
      // id is reassigned before every lookup, so it always names the view being searched for. For
      // example, if content, imageAndIconContainer and imageLeft are found but imageLeftContainer
      // is not, control leaves the nested checks with id equal to R.id.imageLeftContainer, and the
      // message names that view.
      int id = R.id.content;
      RelativeLayout content = (RelativeLayout) CoreUtils.findViewByIdRecursive(id, view);
      if (content != null) {
         id = R.id.imageAndIconContainer;
         FrameLayout imageAndIconContainer = (FrameLayout) CoreUtils.findViewByIdRecursive(id, view);
         if (imageAndIconContainer != null) {
            id = R.id.imageLeft;
            RoundedImageView imageLeft = (RoundedImageView) CoreUtils.findViewByIdRecursive(id, view);
            if (imageLeft != null) {
               id = R.id.imageLeftContainer;
               RelativeLayout imageLeftContainer = (RelativeLayout) CoreUtils.findViewByIdRecursive(id, view);
               if (imageLeftContainer != null) {
                  id = R.id.imageRight;
                  RoundedImageView imageRight = (RoundedImageView) CoreUtils.findViewByIdRecursive(id, view);
                  if (imageRight != null) {
                     id = R.id.imageRightContainer;
                     RelativeLayout imageRightContainer = (RelativeLayout) CoreUtils.findViewByIdRecursive(id, view);
                     if (imageRightContainer != null) {
                        id = R.id.optionsIcon;
                        AppCompatImageView optionsIcon = (AppCompatImageView) CoreUtils.findViewByIdRecursive(id, view);
                        if (optionsIcon != null) {
                           id = R.id.subtitle;
                           AppCompatTextView subtitle = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                           if (subtitle != null) {
                              id = R.id.textContainer;
                              // textContainer has to exist for binding to succeed, yet it is
                              // dropped after this check and no field refers to it.
                              LinearLayout textContainer = (LinearLayout) CoreUtils.findViewByIdRecursive(id, view);
                              if (textContainer != null) {
                                 id = R.id.time;
                                 AppCompatTextView time = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                                 if (time != null) {
                                    id = R.id.title;
                                    AppCompatTextView title = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                                    if (title != null) {
                                       // The arguments must follow the constructor's parameter
                                       // order exactly. content, imageLeftContainer and
                                       // imageRightContainer are all RelativeLayout, and imageLeft
                                       // and imageRight are both RoundedImageView, so swapping
                                       // them would compile without error and bind the wrong
                                       // views.
                                       return new TwoImageItemBinding((RelativeLayout) view, content, imageAndIconContainer, imageLeft, imageLeftContainer, imageRight, imageRightContainer, optionsIcon, subtitle, time, title);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. The message carries the full resource name of
      // the id that was last searched for, and a NullPointerException is thrown instead of
      // returning null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

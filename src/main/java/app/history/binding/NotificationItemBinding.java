/*
 * Binds an inflated notification history row. bind looks up each required child by resource id, in
 * a fixed order, through CoreUtils.findViewByIdRecursive, and stops at the first lookup that
 * returns null, throwing an exception that names that id. When every view is found, the
 * constructor only stores them, and getRoot gives the row root back to ViewBinding users. A
 * textContainer layout must also be present, but it is checked and not kept.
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

public final class NotificationItemBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final RelativeLayout content;

   public final AppCompatImageView icon;

   public final RoundedImageView image;

   public final FrameLayout imageAndIconContainer;

   public final RelativeLayout imageContainer;

   public final AppCompatImageView optionsIcon;

   public final AppCompatTextView subtitle;

   public final AppCompatTextView time;

   public final AppCompatTextView title;

   public NotificationItemBinding(RelativeLayout rootView, RelativeLayout content, AppCompatImageView icon, RoundedImageView image, FrameLayout imageAndIconContainer, RelativeLayout imageContainer, AppCompatImageView optionsIcon, AppCompatTextView subtitle, AppCompatTextView time, AppCompatTextView title) {
      this.rootView = rootView;
      this.content = content;
      this.icon = icon;
      this.image = image;
      this.imageAndIconContainer = imageAndIconContainer;
      this.imageContainer = imageContainer;
      this.optionsIcon = optionsIcon;
      this.subtitle = subtitle;
      this.time = time;
      this.title = title;
   }

   /**
    * Precondition: view must be a RelativeLayout, because it is cast to that type as the root; any
    * other type ends in ClassCastException, but only after all lookups have succeeded. Each found
    * child is also cast to its expected class, so a view with the right id but a different class
    * throws ClassCastException as well, instead of the missing-view error.
    */
   public static NotificationItemBinding bind(View view) {
      // id always holds the id of the lookup in progress, so on failure the message names the
      // first view not found. For example, if content and icon are found but image is not, id is
      // R.id.image when control reaches the throw.
      int id = R.id.content;
      RelativeLayout content = (RelativeLayout) CoreUtils.findViewByIdRecursive(id, view);
      if (content != null) {
         id = R.id.icon;
         AppCompatImageView icon = (AppCompatImageView) CoreUtils.findViewByIdRecursive(id, view);
         if (icon != null) {
            id = R.id.image;
            RoundedImageView image = (RoundedImageView) CoreUtils.findViewByIdRecursive(id, view);
            if (image != null) {
               id = R.id.imageAndIconContainer;
               FrameLayout imageAndIconContainer = (FrameLayout) CoreUtils.findViewByIdRecursive(id, view);
               if (imageAndIconContainer != null) {
                  id = R.id.imageContainer;
                  RelativeLayout imageContainer = (RelativeLayout) CoreUtils.findViewByIdRecursive(id, view);
                  if (imageContainer != null) {
                     id = R.id.optionsIcon;
                     AppCompatImageView optionsIcon = (AppCompatImageView) CoreUtils.findViewByIdRecursive(id, view);
                     if (optionsIcon != null) {
                        id = R.id.subtitle;
                        AppCompatTextView subtitle = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                        if (subtitle != null) {
                           id = R.id.textContainer;
                           // Binding fails if textContainer is absent, even though this view is
                           // not passed to the constructor.
                           LinearLayout textContainer = (LinearLayout) CoreUtils.findViewByIdRecursive(id, view);
                           if (textContainer != null) {
                              id = R.id.time;
                              AppCompatTextView time = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                              if (time != null) {
                                 id = R.id.title;
                                 AppCompatTextView title = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
                                 if (title != null) {
                                    return new NotificationItemBinding((RelativeLayout) view, content, icon, image, imageAndIconContainer, imageContainer, optionsIcon, subtitle, time, title);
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

      // Reached only after a lookup returns null. getResourceName turns the int id into its full
      // resource name for the message, and a NullPointerException is thrown instead of returning a
      // partial binding.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

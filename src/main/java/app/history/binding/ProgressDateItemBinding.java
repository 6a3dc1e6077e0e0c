/*
 * Binds a row made of a date label and a linear progress bar. bind looks up date and then progress
 * in the given view and wraps them together with the root; it throws a NullPointerException that
 * names the first id not found.
 */
package app.history.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ru.notifications.vk.feature.history.R;

import app.util.CoreUtils;

public final class ProgressDateItemBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final AppCompatTextView dateView;

   public final LinearProgressIndicator progressIndicator;

   public ProgressDateItemBinding(RelativeLayout rootView, AppCompatTextView dateView, LinearProgressIndicator progressIndicator) {
      this.rootView = rootView;
      this.dateView = dateView;
      this.progressIndicator = progressIndicator;
   }

   public static ProgressDateItemBinding bind(View view) {
      // If date is missing, the message names R.id.date; if only progress is missing, id has
      // already moved on to R.id.progress.
      int id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) CoreUtils.findViewByIdRecursive(id, view);
      if (date != null) {
         id = R.id.progress;
         LinearProgressIndicator progress = (LinearProgressIndicator) CoreUtils.findViewByIdRecursive(id, view);
         if (progress != null) {
            // The passed view becomes rootView, so it must be a RelativeLayout or this cast
            // throws.
            return new ProgressDateItemBinding((RelativeLayout) view, date, progress);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}

/*
 * View binding that pairs a RelativeLayout root with one AppCompatButton; getRoot returns the
 * RelativeLayout, and the field gives direct access to the button.
 */
package layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
   public final RelativeLayout root;
   public final AppCompatButton button;

   public RelativeLayoutBinding(RelativeLayout root, AppCompatButton button) {
      this.root = root;
      this.button = button;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}

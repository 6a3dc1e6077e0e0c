/*
 * Binds the holder's icon and title views and sends debounced clicks on the clickable view to the
 * holder's clickableView method. The unbind method clears those references and removes the click
 * listener.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class AddFromTargetDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddFromTargetDialogAdapter.ItemViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View clickableView;

  public AddFromTargetDialogAdapter$ItemViewHolder_ViewBinding(
      final AddFromTargetDialogAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'clickableView'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
  }

  @Override
  public void unbind() {
    AddFromTargetDialogAdapter.ItemViewHolder target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}

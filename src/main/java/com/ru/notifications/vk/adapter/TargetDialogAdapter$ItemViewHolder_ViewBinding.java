/*
 * Connects an ItemViewHolder to its inflated row with ButterKnife. The constructor looks up the
 * required title and icon views and puts a debouncing click listener on the clickable view, which
 * calls the holder's clickableView. unbind clears those fields and the listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class TargetDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TargetDialogAdapter.ItemViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090056;

  public TargetDialogAdapter$ItemViewHolder_ViewBinding(TargetDialogAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'clickableView'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickableView();
      }
    });
  }

  @Override
  public void unbind() {
    TargetDialogAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}

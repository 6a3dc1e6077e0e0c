/*
 * Connects FriendLogViewHolder's ButterKnife fields to the views found in the row layout, and
 * sends taps on clickableView to the holder's clickableView() method. Each lookup fails if the id
 * is absent or the view has the wrong type. unbind nulls the fields, detaches the listener, and
 * throws if it is called a second time.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class FriendLogViewHolder_ViewBinding implements Unbinder {
  private FriendLogViewHolder target;

  /**
   * The clickable view is kept here so unbind can still remove its listener after
   * target.clickableView has been nulled.
   */
  private View view2131296342;

  public FriendLogViewHolder_ViewBinding(final FriendLogViewHolder target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.friendPhoto = Utils.findRequiredViewAsType(source, R.id.friendPhoto, "field 'friendPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView' and method 'clickableView'");
    target.clickableView = view;
    view2131296342 = view;
    // A DebouncingOnClickListener drops rapid repeat taps before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
  }

  @Override
  public void unbind() {
    FriendLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.friendPhoto = null;
    target.name = null;
    target.action = null;
    target.time = null;
    target.clickableView = null;

    // Removing the listener drops the anonymous class's captured reference to the holder.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}

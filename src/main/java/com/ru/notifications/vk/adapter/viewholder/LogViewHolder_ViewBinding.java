/*
 * Looks up each of LogViewHolder's ten bound views in the row layout, failing if any id is absent
 * or has the wrong type. It hooks taps on clickableView to the holder's clickableView() through a
 * debouncing listener. unbind nulls all ten fields, detaches that listener, and may run only once.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class LogViewHolder_ViewBinding implements Unbinder {
  private LogViewHolder target;

  /**
   * This reference lets unbind clear the click listener after target.clickableView has been set to
   * null.
   */
  private View view2131296342;

  public LogViewHolder_ViewBinding(final LogViewHolder target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The three containers are looked up as plain View without a type check, since the holder only
    // shows, hides or raises them.
    target.platformAppContainer = Utils.findRequiredView(source, R.id.platformAppContainer, "field 'platformAppContainer'");
    target.platformIconContainer = Utils.findRequiredView(source, R.id.platformIconContainer, "field 'platformIconContainer'");
    target.appIconContainer = Utils.findRequiredView(source, R.id.appIconContainer, "field 'appIconContainer'");
    target.platformIcon = Utils.findRequiredViewAsType(source, R.id.platformIcon, "field 'platformIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "field 'clickableView' and method 'clickableView'");
    target.clickableView = view;
    view2131296342 = view;
    // Rapid repeat taps are dropped; the anonymous listener captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.action = null;
    target.time = null;
    target.platformAppContainer = null;
    target.platformIconContainer = null;
    target.appIconContainer = null;
    target.platformIcon = null;
    target.clickableView = null;
    target.appIcon = null;

    // Detaching the listener releases its captured reference to the holder.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}

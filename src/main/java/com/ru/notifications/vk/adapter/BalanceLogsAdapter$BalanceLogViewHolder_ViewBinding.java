/*
 * Connects a balance-log row holder to its row layout. The constructor finds the photo, name,
 * action, time and content views inside the row's root view and stores them on the holder, and
 * unbind clears them again; a second unbind throws.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class BalanceLogsAdapter$BalanceLogViewHolder_ViewBinding implements Unbinder {
  private BalanceLogsAdapter.BalanceLogViewHolder target;

  public BalanceLogsAdapter$BalanceLogViewHolder_ViewBinding(
      BalanceLogsAdapter.BalanceLogViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so the layout must contain all five
    // views.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // content is stored as a plain View, so no type is checked for it.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    BalanceLogsAdapter.BalanceLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.name = null;
    target.action = null;
    target.time = null;
    target.content = null;
  }
}

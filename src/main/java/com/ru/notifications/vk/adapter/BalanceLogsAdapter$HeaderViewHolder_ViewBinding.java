/*
 * Binds the user header holder. The constructor fetches the name and cookies text views and the
 * avatar and background avatar image views from the header layout, and unbind clears all four
 * along with the target. Calling unbind twice throws.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class BalanceLogsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BalanceLogsAdapter.HeaderViewHolder target;

  public BalanceLogsAdapter$HeaderViewHolder_ViewBinding(BalanceLogsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cookies = Utils.findRequiredViewAsType(source, R.id.cookies, "field 'cookies'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.bgAvatar = Utils.findRequiredViewAsType(source, R.id.bgAvatar, "field 'bgAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the clearing work on one reference after the
    // field has been nulled.
    BalanceLogsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.cookies = null;
    target.avatar = null;
    target.bgAvatar = null;
  }
}

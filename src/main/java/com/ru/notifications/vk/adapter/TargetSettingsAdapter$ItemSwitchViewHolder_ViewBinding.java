/*
 * Binds the icon, title and switch views of TargetSettingsAdapter.ItemSwitchViewHolder from its
 * item view and sends debounced clicks on clickableView to the holder's onClick. unbind clears
 * those references and removes the click listener.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class TargetSettingsAdapter$ItemSwitchViewHolder_ViewBinding implements Unbinder {
  private TargetSettingsAdapter.ItemSwitchViewHolder target;

  /**
   * Keeps the clickable view so unbind can remove the listener that was attached to it.
   */
  private View view7f090056;

  public TargetSettingsAdapter$ItemSwitchViewHolder_ViewBinding(
      final TargetSettingsAdapter.ItemSwitchViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'onClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TargetSettingsAdapter.ItemSwitchViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.switchCompat = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}

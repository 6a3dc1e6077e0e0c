/*
 * Binds the photo, id and name views of VkFriendsAdapter.VkFriendViewHolder from its item view and
 * sends debounced clicks on clickableView to the holder's clickableView method. unbind clears the
 * fields and removes the click listener.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class VkFriendsAdapter$VkFriendViewHolder_ViewBinding implements Unbinder {
  private VkFriendsAdapter.VkFriendViewHolder target;

  /**
   * Holds the clicked view so the listener can be removed again in unbind.
   */
  private View view7f090056;

  public VkFriendsAdapter$VkFriendViewHolder_ViewBinding(
      final VkFriendsAdapter.VkFriendViewHolder target, View source) {
    this.target = target;

    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'clickableView'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
  }

  @Override
  public void unbind() {
    VkFriendsAdapter.VkFriendViewHolder target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.id = null;
    target.name = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}

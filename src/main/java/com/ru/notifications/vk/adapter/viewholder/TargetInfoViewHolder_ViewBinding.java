/*
 * Binds the views of a TargetInfoViewHolder from its layout into the holder's fields, and later
 * clears them. The constructor looks up each view by id in the source view and stores it in the
 * matching field. unbind nulls the same eight fields and forgets the target, so it can succeed
 * only once per binding.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class TargetInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; after that it is null, which marks the binding as
   * cleared.
   */
  private TargetInfoViewHolder target;

  public TargetInfoViewHolder_ViewBinding(TargetInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // ImageView; the quoted field name appears in that error.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.bgPhoto = Utils.findRequiredViewAsType(source, R.id.bgPhoto, "field 'bgPhoto'", ImageView.class);
    target.platformAppContainer = Utils.findRequiredView(source, R.id.platformAppContainer, "field 'platformAppContainer'");
    target.photoContainer = Utils.findRequiredView(source, R.id.photoContainer, "field 'photoContainer'");
    target.platformIconContainer = Utils.findRequiredView(source, R.id.platformIconContainer, "field 'platformIconContainer'");
    target.appIconContainer = Utils.findRequiredView(source, R.id.appIconContainer, "field 'appIconContainer'");
    target.platformIcon = Utils.findRequiredViewAsType(source, R.id.platformIcon, "field 'platformIcon'", ImageView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TargetInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.bgPhoto = null;
    target.platformAppContainer = null;
    target.photoContainer = null;
    target.platformIconContainer = null;
    target.appIconContainer = null;
    target.platformIcon = null;
    target.appIcon = null;
  }
}

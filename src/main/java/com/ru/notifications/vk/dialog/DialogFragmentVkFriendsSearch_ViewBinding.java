/*
 * ButterKnife binding for the friend search dialog. The constructor finds each annotated view by
 * ID in the inflated source, assigns it to the fragment's fields and routes taps on the cross icon
 * to crossIcon() through a debouncing listener. unbind clears those fields and the click listener,
 * and it can succeed only once per binding.
 */
package com.ru.notifications.vk.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class DialogFragmentVkFriendsSearch_ViewBinding implements Unbinder {
  private DialogFragmentVkFriendsSearch target;

  /**
   * Keeps the cross icon so unbind can remove its click listener.
   */
  private View view7f09006c;

  public DialogFragmentVkFriendsSearch_ViewBinding(final DialogFragmentVkFriendsSearch target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an ID is absent from the layout; the quoted string names
    // the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stub = Utils.findRequiredView(source, R.id.stub, "field 'stub'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.searchFirstContainer = Utils.findRequiredView(source, R.id.searchFirstContainer, "field 'searchFirstContainer'");
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loadingContainer, "field 'loadingContainer'");
    view = Utils.findRequiredView(source, R.id.crossIcon, "method 'crossIcon'");
    view7f09006c = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a double
    // tap does not clear the text and then dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.crossIcon();
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentVkFriendsSearch target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stub = null;
    target.loading = null;
    target.searchFirstContainer = null;
    target.searchContainer = null;
    target.searchEditText = null;
    target.loadingContainer = null;

    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
  }
}

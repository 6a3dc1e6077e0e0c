package com.ru.notifications.vk.fragment.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ru.notifications.vk.R;

/**
 * ButterKnife binding for the tab layout and pager. Both are required, so a missing id makes the
 * constructor throw.
 */
public class FragmentTargetSettings_ViewBinding implements Unbinder {
  private FragmentTargetSettings target;

  public FragmentTargetSettings_ViewBinding(FragmentTargetSettings target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentTargetSettings target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.pager = null;
  }
}

/*
 * Implements every ViewPager page-change callback with an empty body, so subclasses override only
 * the callbacks they need.
 */
package com.ru.notifications.vk.utils.sweet;

import androidx.viewpager.widget.ViewPager;

public class SweetOnPageChangeListener implements ViewPager.OnPageChangeListener {
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}

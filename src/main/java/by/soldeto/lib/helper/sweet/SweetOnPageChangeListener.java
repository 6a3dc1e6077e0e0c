/*
 * Empty ViewPager page-change listener, so a subclass overrides only the callbacks it needs.
 */
package by.soldeto.lib.helper.sweet;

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

/*
 * Reports a view's width and height to a listener. It calls the listener at once when both sizes
 * are already non-zero; otherwise it waits for a layout pass that makes the sizes it needs
 * positive.
 */
package com.ru.notifications.vk.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import java.util.EventListener;

public class ViewMeter {

	/**
	 * The ignore flags only relax the wait. With ignoreHeight true, a 300x0 view is still measured
	 * later and then reported as (300, 0). The returned listener lets the caller remove it early;
	 * null means the callback already ran.
	 */
	public static OnGlobalLayoutListener measure(final View view, final boolean ignoreWidth, final boolean ignoreHeight, final ViewMeterListener viewMeterListener) {
		if (view.getWidth()==0 || view.getHeight()==0) {
			OnGlobalLayoutListener onGlobalLayoutListener = new OnGlobalLayoutListener() {
		        @Override
		        public void onGlobalLayout() {
		        	if ((ignoreWidth || view.getWidth()>0) && (ignoreHeight || view.getHeight()>0)) {
		        		viewMeterListener.onViewMeasured(view.getWidth(), view.getHeight());
		        		// Below API 16 the removal method has the older name. Removing the
		        		// listener makes the report happen only once.
		        		if (Build.VERSION.SDK_INT < 16) {
		        			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		        		} else {
		        			view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		        		}
		        	}
		        }
		    };
		    view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		    return 	onGlobalLayoutListener;
		}
		viewMeterListener.onViewMeasured(view.getWidth(), view.getHeight());
		return null;
	}	
	
	public interface ViewMeterListener extends EventListener {
		void onViewMeasured(int width, int height);
	}
}

/*
 * Shows an image from a URL in one bound ImageView through the shared Universal Image Loader
 * instance, and retries the load after one second while it fails for network reasons. Bind a view
 * with setImageView, then call displayImage. The arguments of the last call are kept in fields so
 * the delayed runnable can repeat the same request. release cancels the load and any pending
 * retry, then empties the view.
 */
package com.ru.notifications.vk.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.net.UnknownHostException;

public class UilRepeater {

	/**
	 * Arguments of the latest displayImage call, which the runnable reads when it fires.
	 */
	private String url;
	private boolean resetViewBeforeLoading;
	private SimpleImageLoadingListener simpleImageLoadingListener;
	private ImageView imageView;

	public void setImageView(ImageView imageView) {
		// The old view's load and any retry posted on it are cancelled first. A retry that fired
		// later would otherwise load the old URL into the new view, because the runnable reads
		// these fields.
		if (this.imageView != null) {
			ImageLoader.getInstance().cancelDisplayTask(this.imageView);
			this.imageView.removeCallbacks(runnable);
		}
		simpleImageLoadingListener = null;
		this.url = null;
		this.imageView =imageView;
	}

	/**
	 * This one instance is posted and removed by identity, so removeCallbacks can always find a
	 * pending retry.
	 */
	private final Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			displayImage(url, resetViewBeforeLoading, simpleImageLoadingListener);	
		}
	};
	
	/**
	 * url может быть null 
	 */
	public UilRepeater displayImage(final String url, final boolean resetViewBeforeLoading, final SimpleImageLoadingListener simpleImageLoadingListener) {
				this.url = url;
				this.resetViewBeforeLoading = resetViewBeforeLoading;
				this.simpleImageLoadingListener = simpleImageLoadingListener;
			if (imageView != null) {
				// Cancelling the earlier task first leaves the view to the newest request only.
				ImageLoader.getInstance().cancelDisplayTask(imageView);			
				// Inside this listener, simpleImageLoadingListener is this call's parameter, which
				// shadows the field. Each callback is forwarded only when that parameter is
				// non-null.
				ImageLoader.getInstance().displayImage(url, imageView, UilHelper.getOptions().resetViewBeforeLoading(resetViewBeforeLoading).build(), new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						if (simpleImageLoadingListener != null) simpleImageLoadingListener.onLoadingStarted(imageUri, view);
					}
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (simpleImageLoadingListener != null) simpleImageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
					}
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						if (simpleImageLoadingListener != null) simpleImageLoadingListener.onLoadingFailed(imageUri, view, failReason);
						
						// Only a denied network or an unknown host schedules a retry. Other
						// failure types are only forwarded.
						if (failReason.getType().equals(FailReason.FailType.NETWORK_DENIED) || (failReason.getCause() instanceof UnknownHostException)){
							//реконект					
							if (imageView != null) imageView.removeCallbacks(runnable);
							if (imageView != null) imageView.postDelayed(runnable, 1000L);
						}
					}
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						if (simpleImageLoadingListener != null) simpleImageLoadingListener.onLoadingCancelled(imageUri, view);

						// A cancelled load also drops any queued retry.
						if (imageView != null) imageView.removeCallbacks(runnable);				
					}	
				});
			}
	return this;
	}

	/**
	 * The shorter overloads default resetViewBeforeLoading to true and the listener to null.
	 */
	public UilRepeater displayImage(final String url, final SimpleImageLoadingListener simpleImageLoadingListener) {
		return displayImage(url, true, simpleImageLoadingListener);
	}
	public UilRepeater displayImage(final String url, final boolean resetViewBeforeLoading) {
		return displayImage(url, resetViewBeforeLoading, null);
	}
	public UilRepeater displayImage(final String url) {
		return displayImage(url, true, null);
	}
	
	public void release() {
		if (imageView != null) {
			ImageLoader.getInstance().cancelDisplayTask(imageView);			
			imageView.removeCallbacks(runnable);
			// The view is left blank. After release, setImageView can bind a view again.
			imageView.setImageDrawable(null); 
			imageView = null;
		}
		simpleImageLoadingListener = null;
		url = null;
	}
}

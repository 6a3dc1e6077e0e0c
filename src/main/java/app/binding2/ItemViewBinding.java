/*
 * Holds direct references to the views of one list-item layout: a root frame, a container, title
 * and subtitle text views, and a rounded avatar image. The binding only stores what its
 * constructor receives.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding
{
	public final FrameLayout root;
	public final RelativeLayout container;
	public final AppCompatTextView title;
	public final AppCompatTextView subtitle;
	public final RoundedImageView avatar;

	public ItemViewBinding(
			FrameLayout root,
			RelativeLayout container,
			AppCompatTextView title,
			AppCompatTextView subtitle,
			RoundedImageView avatar
	)
	{
		this.root = root;
		this.container = container;
		this.title = title;
		this.subtitle = subtitle;
		this.avatar = avatar;
	}

	/**
	 * Returns the FrameLayout passed as root, which serves as the binding's top-level view.
	 */
	@Override
	public final View getRoot()
	{
		return this.root;
	}
}

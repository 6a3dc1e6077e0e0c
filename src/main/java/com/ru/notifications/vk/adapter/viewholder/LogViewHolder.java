/*
 * Renders one log row for a tracked user. onBind fills the name, action text, time and background
 * from a LogModel. For most actions it also shows a last-seen platform icon from a local table and
 * an online-app icon loaded from a URL. The avatar and app icon load through two UilRepeater
 * helpers, which are attached on each bind and released when the row is recycled. A tap passes the
 * bound item to the Listener whatever its action id.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.VKHelper;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.helper.DateHelper;
import com.ru.notifications.vk.utils.UilRepeater;

public class LogViewHolder extends BaseViewHolder<LogModel, BaseRecyclerViewAdapter> {

	@BindView(R.id.photo)
	ImageView photo;

	@BindView(R.id.name)
	TextView name;

	@BindView(R.id.action)
	TextView action;

	@BindView(R.id.time)
	TextView time;

	@BindView(R.id.platformAppContainer)
	View platformAppContainer;

	@BindView(R.id.platformIconContainer)
	View platformIconContainer;
	@BindView(R.id.appIconContainer)
	View appIconContainer;

	@BindView(R.id.platformIcon)
	ImageView platformIcon;

	@BindView(R.id.clickableView)
	View clickableView;

	@BindView(R.id.appIcon)
	ImageView appIcon;

	private final UilRepeater avatarUilRepeater = new UilRepeater();
	private final UilRepeater appIconUilRepeater = new UilRepeater();


	Listener listener;

	/**
	 * There is a single callback, and clickableView() calls it for every tap while a listener is
	 * set.
	 */
	public interface Listener {
		void onClickLog(LogModel log);
	}

	public LogViewHolder(BaseRecyclerViewAdapter adapter, Listener listener) {
		super(adapter, R.layout.item_log, true);

		this.listener = listener;
	}

	@Override
	public void onBind(int position, LogModel bindObject) throws AdapterLostException {
		super.onBind(position, bindObject);

		avatarUilRepeater.setImageView(photo);
		appIconUilRepeater.setImageView(appIcon);

		LogModel model = bindObject;

		// The row tint depends only on the action id.
		itemView.setBackgroundColor(LogModel.getBackgroundColor(getContext(), model.getActionId()));

		name.setText(model.getFullName());
		action.setText(LogModel.createNotificationMessage(model));
		time.setText(DateHelper.getStrDate(model.getCreated()));

		clickableView.setClickable(LogModel.isClickable(model));

		// actions -3 and -4 show neither platform nor app icon
		if(model.getActionId() == -3 || model.getActionId() == -4) {
			platformIconContainer.setVisibility(View.GONE);
			// Every hidden icon also has its drawable cleared, so recycled rows never carry over a
			// previous item's icons.
			platformIcon.setImageDrawable(null);

			appIconContainer.setVisibility(View.GONE);
			appIcon.setImageDrawable(null);

		} else {

			// The platform id indexes VKHelper.platformsIcons directly, so it must be positive and
			// below the array length; a null or zero value hides the badge instead.
			if(model.getLastSeenPlatform() != null && model.getLastSeenPlatform() > 0) {
				platformIcon.setImageResource(VKHelper.platformsIcons[model.getLastSeenPlatform()]);
				platformIconContainer.setVisibility(View.VISIBLE);
			} else {
				platformIconContainer.setVisibility(View.GONE);
				platformIcon.setImageDrawable(null);
			}

			if(model.getOnlineAppIcon() != null && model.getOnlineAppIcon().length() > 0) {
				appIconUilRepeater.displayImage(model.getOnlineAppIcon());
				appIconContainer.setVisibility(View.VISIBLE);
			} else {
				appIconContainer.setVisibility(View.GONE);
				appIcon.setImageDrawable(null);
			}

			// When online == 1 the platform and app badges are drawn over the avatar; for any
			// other value the avatar sits on top.
			if(model.getOnline() == 1) {
				platformAppContainer.bringToFront();
			} else {
				photo.bringToFront();
			}

		}

		String photoUrl = model.getPhoto();
		if(photoUrl != null && photoUrl.length() > 0) {
			avatarUilRepeater.displayImage(model.getPhoto());

		} else {
			// With no photo URL the avatar is cleared instead of keeping a recycled row's image.
			photo.setImageDrawable(null);

		}

	}

	@Override
	public void onViewRecycled() {
		super.onViewRecycled();

		if(appIconUilRepeater != null) appIconUilRepeater.release();
		if(avatarUilRepeater != null) avatarUilRepeater.release();
	}


	@OnClick(R.id.clickableView)
	public void clickableView() {
		if(listener != null) {
			listener.onClickLog(getBindObject());
		}
	}

}

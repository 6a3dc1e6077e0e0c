/*
 * Renders one friend-activity log row in a list. onBind fills the name, time, action text and
 * background from a FriendLogModel and loads the main avatar; for actions 100 and 101 it also
 * loads the second user's avatar, using two UilRepeater helpers. Each helper is pointed at its
 * ImageView on every bind and released in onViewRecycled. A tap on the clickable area is routed to
 * the Listener, and the bound item's action id picks which callback runs.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.helper.DateHelper;
import com.ru.notifications.vk.utils.SpanHelper;
import com.ru.notifications.vk.utils.UilRepeater;

public class FriendLogViewHolder extends BaseViewHolder<FriendLogModel, BaseRecyclerViewAdapter> {

	@BindView(R.id.photo)
	ImageView photo;

	@BindView(R.id.friendPhoto)
	ImageView friendPhoto;

	@BindView(R.id.name)
	TextView name;

	@BindView(R.id.action)
	TextView action;

	@BindView(R.id.time)
	TextView time;

	@BindView(R.id.clickableView)
	View clickableView;

	private final UilRepeater avatarUilRepeater = new UilRepeater();
	private final UilRepeater friendAvatarUilRepeater = new UilRepeater();


	Listener listener;

	/**
	 * Callbacks from the hosting screen: onClickLog serves actions 100 and 101, and
	 * onClickLogExpire serves action -4.
	 */
	public interface Listener {
		void onClickLog(FriendLogModel log);

		void onClickLogExpire(FriendLogModel log);
	}

	public FriendLogViewHolder(BaseRecyclerViewAdapter adapter, Listener listener) {
		super(adapter, R.layout.item_friend_log, true);

		this.listener = listener;
	}

	@Override
	public void onBind(int position, FriendLogModel bindObject) throws AdapterLostException {
		super.onBind(position, bindObject);
		// Each helper is attached to its ImageView on every bind, before any displayImage call
		// further down.
		avatarUilRepeater.setImageView(photo);
		friendAvatarUilRepeater.setImageView(friendPhoto);

		FriendLogModel model = bindObject;

		itemView.setBackgroundColor(FriendLogModel.getBackgroundColor(getContext(), model.getActionId()));

		name.setText(model.getFullName());
		time.setText(DateHelper.getStrDate(model.getCreated()));

		// Clickability comes from the model, but clickableView() below still filters by action id,
		// so an enabled view can do nothing on tap.
		clickableView.setClickable(FriendLogModel.isClickable(model));
		// actions 100 and 101 involve a second user whose photo is shown too
		boolean needVision = model.getActionId() == 100 || model.getActionId() == 101;

		if(needVision) {
			// The second avatar appears only with a non-empty photo URL; otherwise the row falls
			// back to the plain message and hides friendPhoto, the same as for other actions.
			if(model.getFriendLogFriendModel() != null && model.getFriendLogFriendModel().getPhoto() != null && model.getFriendLogFriendModel().getPhoto().length() > 0) {
				friendAvatarUilRepeater.displayImage(model.getFriendLogFriendModel().getPhoto());
				friendPhoto.setVisibility(View.VISIBLE);

				// Both photos overlap: action 100 raises the friend's photo above the user's own,
				// and action 101 does the reverse.
				if(model.getActionId() == 100) {
					friendPhoto.bringToFront();
				} else {
					photo.bringToFront();
				}

				// Inside the built message, the friend's full name is set in the Roboto Medium
				// font.
				action.setText(SpanHelper.getTypefaceSpan(getContext(),
						FriendLogModel.createNotificationMessage(model),
						model.getFriendLogFriendModel().getFullName(),"fonts/Roboto-Medium.ttf"));

			} else {
				friendPhoto.setVisibility(View.GONE);
				// The drawable is cleared so a recycled row does not keep showing a previous
				// item's friend avatar while hidden.
				friendPhoto.setImageDrawable(null);
				action.setText(FriendLogModel.createNotificationMessage(model));
			}
		} else {
			friendPhoto.setVisibility(View.GONE);
			friendPhoto.setImageDrawable(null);
			action.setText(FriendLogModel.createNotificationMessage(model));
		}

		String photoUrl = model.getPhoto();
		if(photoUrl != null && photoUrl.length() > 0) {
			avatarUilRepeater.displayImage(model.getPhoto());

		} else {
			// The avatar is cleared when there is no URL, so a reused row never shows the previous
			// item's photo.
			photo.setImageDrawable(null);

		}
	}

	@Override
	public void onViewRecycled() {
		super.onViewRecycled();

		if(friendAvatarUilRepeater != null) friendAvatarUilRepeater.release();
		if(avatarUilRepeater != null) avatarUilRepeater.release();
	}

	@OnClick(R.id.clickableView)
	public void clickableView() {
		// Actions other than 100, 101 and -4 ignore taps, and a null listener makes every tap a
		// no-op.
		if(getBindObject().getActionId() == 100 || getBindObject().getActionId() == 101) {
			if(listener != null) {
				listener.onClickLog(getBindObject());
			}
		} else if(getBindObject().getActionId() == -4) {
			if(listener != null) {
				listener.onClickLogExpire(getBindObject());
			}
		}
	}
}

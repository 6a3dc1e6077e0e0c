/*
 * Renders the info card for a tracked target, loading one avatar URL into both a foreground photo
 * and a background image. The badge follows the target's state. A disabled target gets a red
 * background and no badges. An enabled active target shows its last-seen platform on an online or
 * offline circle, plus any online-app icon. An enabled but deactivated target shows a deleted,
 * banned or other status icon on a padded deactivated circle. Three UilRepeater helpers load the
 * images and are released on recycling.
 */
package com.ru.notifications.vk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ru.notifications.vk.R;
import com.ru.notifications.vk.VKHelper;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.utils.UilRepeater;

public class TargetInfoViewHolder extends BaseViewHolder<TargetModel, BaseRecyclerViewAdapter> {

	@BindView(R.id.bgPhoto)
	ImageView bgPhoto;

	@BindView(R.id.photo)
	ImageView photo;

	@BindView(R.id.photoContainer)
	View photoContainer;

	@BindView(R.id.platformAppContainer)
	View platformAppContainer;

	@BindView(R.id.platformIconContainer)
	View platformIconContainer;
	@BindView(R.id.appIconContainer)
	View appIconContainer;

	@BindView(R.id.platformIcon)
	ImageView platformIcon;

	@BindView(R.id.appIcon)
	ImageView appIcon;

	private final UilRepeater UilRepeaterAvatar = new UilRepeater();
	private final UilRepeater UilRepeaterBgAvatar = new UilRepeater();
	private final UilRepeater appIconUilRepeater = new UilRepeater();

	public TargetInfoViewHolder(BaseRecyclerViewAdapter adapter) {
		super(adapter, R.layout.item_target_info, true);

	}

	@Override
	public void onBind(int position, TargetModel bindObject) throws AdapterLostException {
		super.onBind(position, bindObject);

		// All three helpers are attached to their ImageViews before any displayImage call below.
		UilRepeaterAvatar.setImageView(photo);
		UilRepeaterBgAvatar.setImageView(bgPhoto);
		appIconUilRepeater.setImageView(appIcon);

		TargetModel model = bindObject;

		if(model.isEnabled()) {
			itemView.setBackgroundResource(R.color.white);
			// A null deactivated value means the account is active.
			if(model.getDeactivated() == null) {
				// Padding is reset because an earlier bind of a deactivated target may have left
				// this reused icon padded.
				platformIcon.setPadding(0,0,0,0);
				// The platform id indexes VKHelper.platformsIcons directly, so it must be positive
				// and below the array length; null or zero hides the badge.
				if(model.getLastSeenPlatform() != null && model.getLastSeenPlatform() > 0) {
					platformIcon.setImageResource(VKHelper.platformsIcons[model.getLastSeenPlatform()]);
					// Only online == 1 gets the online circle; every other value gets the offline
					// one.
					platformIconContainer.setBackgroundResource(model.getOnline() == 1 ? R.drawable.circle_online : R.drawable.circle_offline);
					platformIconContainer.setVisibility(View.VISIBLE);
				} else {
					platformIconContainer.setVisibility(View.GONE);
				}

				if(model.getOnlineAppIcon() != null && model.getOnlineAppIcon().length() > 0) {
					appIconUilRepeater.displayImage(model.getOnlineAppIcon());
					appIconContainer.setVisibility(View.VISIBLE);
				} else {
					appIconContainer.setVisibility(View.GONE);
				}

				// Online targets have the badges drawn above the photo; otherwise the photo is on
				// top.
				if(model.getOnline() == 1) {
					platformAppContainer.bringToFront();
				} else {
					photo.bringToFront();
				}

			} else {
				platformIconContainer.setBackgroundResource(R.drawable.circle_deactivated);

				// The same deactivated_icon_padding dimension is applied to all four sides,
				// shrinking the status icon inside its circle.
				platformIcon.setPadding((int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
						(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
						(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
						(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding));

				// Only the exact strings "deleted" and "banned" get their own icons; any other
				// non-null value gets the expired icon.
				if(model.getDeactivated().equals("deleted")){
					platformIcon.setImageResource(R.drawable.zzz_action_deleted);
				} else if (model.getDeactivated().equals("banned")){
					platformIcon.setImageResource(R.drawable.zzz_action_banned);
				} else {
					platformIcon.setImageResource(R.drawable.zzz_action_expired);
				}


				if(model.getDeactivated().equals("deleted")){
					platformIcon.setImageResource(R.drawable.zzz_action_deleted);
				} else if (model.getDeactivated().equals("banned")){
					platformIcon.setImageResource(R.drawable.zzz_action_banned);
				} else {
					platformIcon.setImageResource(R.drawable.zzz_action_expired);
				}

				platformIconContainer.setVisibility(View.VISIBLE);

				appIconContainer.setVisibility(View.GONE);

				// For deactivated targets, the status badge is always raised above the photo.
				platformAppContainer.bringToFront();
			}
		} else {
			// Disabled targets get a red background and both badges hidden, and their icon
			// drawables are left as they were.
			itemView.setBackgroundResource(R.color.bs_red);
			platformIconContainer.setVisibility(View.GONE);

			appIconContainer.setVisibility(View.GONE);
		}

		String photoUrl = model.getPhoto();
		if(photoUrl != null && photoUrl.length() > 0) {
			// The avatar and the background image load the same URL through separate helpers.
			UilRepeaterAvatar.displayImage(photoUrl);
			UilRepeaterBgAvatar.displayImage(photoUrl);

		} else {
			photo.setImageDrawable(null);
			bgPhoto.setImageDrawable(null);
		}

	}

	@Override
	public void onViewRecycled() {
		// The helpers are released before super.onViewRecycled, the reverse of the order in the
		// row holders.
		if(UilRepeaterAvatar != null) UilRepeaterAvatar.release();
		if(UilRepeaterBgAvatar != null) UilRepeaterBgAvatar.release();
		if(appIconUilRepeater != null) appIconUilRepeater.release();

		super.onViewRecycled();
	}
}

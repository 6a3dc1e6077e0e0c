/*
 * Shows a list of TargetModel rows in a RecyclerView and reports taps to a Listener. The adapter
 * owns an ordered list whose index is the content position. addModel prepends, deleteModelById and
 * both changeModel overloads find the first entry with an equal id, and setModels replaces the
 * whole list, each followed by the matching notify call. TargetViewHolder inflates item_target and
 * sizes its 42 settings icons in its constructor. onBind derives every visible state (texts,
 * alpha, backgrounds, icon visibility and draw order) from the model, the adapter's statusVisible
 * flag and its SetUserTokenData. Clicks go through the holder's annotated methods to the adapter's
 * listener, and onViewRecycled releases the two image repeaters.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.soldeto.lib.helper.DrawableHelper;

import com.ru.notifications.vk.NotificationMessageCreator;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.VKHelper;
import com.ru.notifications.vk.adapter.recyclerview.StubBaseViewHelper;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseRecyclerViewAdapter;
import com.ru.notifications.vk.adapter.recyclerview.base.BaseViewHolder;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.db.models.target.TargetSettings;
import com.ru.notifications.vk.utils.UilRepeater;

import java.util.ArrayList;
import java.util.List;

public class TargetsAdapter extends BaseRecyclerViewAdapter {
	/**
	 * The value 0 is returned both as the content view type and as the footer view type.
	 */
	private static final int TYPE_FOOTER = 0;

	/**
	 * Display order equals list order, and the content position passed to holders is the index
	 * into this list.
	 */
	private final List<TargetModel> models = new ArrayList<>();
	private final Listener listener;

	/**
	 * When false, onBind dims status texts for enabled models and dims the platform/app icon
	 * group.
	 */
	private boolean statusVisible;
	/**
	 * Read only in onBind, to choose which private-account message replaces a missing friends
	 * count.
	 */
	private final SetUserTokenData setUserTokenData;

	public TargetsAdapter(RecyclerView recyclerView, SetUserTokenData setUserTokenData, boolean statusVisible, Listener listener) {
		super(recyclerView);
		this.statusVisible = statusVisible;
		this.setUserTokenData = setUserTokenData;
		this.listener = listener;
	}

	/**
	 * Does nothing when the value is unchanged. With reload false the new value takes effect only
	 * as rows are bound again.
	 */
	public void setStatusVisible(boolean statusVisible, boolean reload) {
		if (this.statusVisible != statusVisible) {
			this.statusVisible = statusVisible;
			if (reload) {
				notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int getContentItemCount() {
		// Content rows map one-to-one to models.
		return models.size();
	}
	@Override
	protected int getContentItemViewType(int position) {
		// Every content row uses the same view type, so a single holder class serves all
		// positions.
		return TYPE_FOOTER;
	}
	@Override
	public int getHeaderItemCount() {
		// No header rows, and the footer count below is also zero.
		return 0;
	}
	@Override
	public int getFooterItemCount() {
		return 0;
	}
	@Override
	protected int getFooterItemViewType(int position) {
		return TYPE_FOOTER;
	}
	@Override
	protected RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
		// Header stub height comes from ab_tab_size. The dimension float is truncated to whole
		// pixels.
		return StubBaseViewHelper.createVerticalStubViewHolder(this, (int) getContext().getResources().getDimension(R.dimen.ab_tab_size));
	}
	@Override
	protected RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
		// Footer stub height comes from ab_size, truncated the same way.
		return StubBaseViewHelper.createVerticalStubViewHolder(this, (int) getContext().getResources().getDimension(R.dimen.ab_size));
	}
	@Override
	protected RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
		// The holder inflates its own layout from the adapter, so parent and viewType are not
		// used.
		return new TargetViewHolder(this);
	}
	@Override
	protected void onBindContentItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {
		// The instanceof guard skips any holder of another class. position indexes models
		// directly.
		if (holder instanceof TargetViewHolder) {
			((TargetViewHolder) holder).onBind(position, models.get(position));
		}
	}
	@Override
	protected void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {}
	@Override
	protected void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) throws BaseViewHolder.AdapterLostException {}

	public void addModel(TargetModel model) {
		// New models go on top. The list change happens before the notify call, so it stands even
		// if that call throws and the exception is discarded.
		models.add(0, model);
		try {
			notifyContentItemInserted(0);
		}
		catch (Exception e) {}
		// Scrolls to the new top row so the inserted model is visible. Without a RecyclerView this
		// step is skipped.
		if (getRecyclerView() != null) {
			getRecyclerView().smoothScrollToPosition(0);
		}
	}
	@Override
	public void release() {
		// Empties the list without any notify call, so the view is not told about the change here.
		models.clear();
	}
	public void deleteModelById(String id) {
		// Removes only the first model whose id equals the argument, then stops. Example: with [A,
		// B, C] and B's id, index 1 is removed and notified, and C moves to position 1. A null id
		// matches nothing.
		for (int i = 0; i < models.size(); i++) {
			if (models.get(i).getId().equals(id)) {
				models.remove(i);
				try {
					notifyContentItemRemoved(i);
				}
				catch (Exception e) {}
				break;
			}
		}
	}
	/**
	 * @return True if changed, and false if not changed
	 */
	public boolean changeModel(TargetModel model) {
		// Replaces the stored object at the matching index, so position is kept and the row is
		// rebound with the new instance. Returns false and notifies nothing when no id matches.
		for (int i = 0; i < models.size(); i++) {
			if (models.get(i).getId().equals(model.getId())) {
				models.set(i, model);
				try {
					notifyContentItemChanged(i);
				}
				catch (Exception e) {}
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the other overload, this mutates the stored model's settings in place. An unknown id
	 * is ignored silently.
	 */
	public void changeModel(String id, TargetSettings settings) {
		for (int i = 0; i < models.size(); i++) {
			if (models.get(i).getId().equals(id)) {
				models.get(i).setSettings(settings);
				try {
					notifyContentItemChanged(i);
				}
				catch (Exception e) {}
				break;
			}
		}
	}
	public List<TargetModel> getModels() {
		// Returns the live backing list. Changes made through it skip every notify call.
		return models;
	}
	public void setModels(List<TargetModel> models) {
		// Copies the elements into the adapter's own list, so later changes to the caller's list
		// do not affect it. A null argument leaves the adapter empty.
		this.models.clear();
		if (models != null) {
			this.models.addAll(models);
		}
		try {
			notifyDataSetChanged();
		}
		catch (Exception e) {}
	}

	/**
	 * Callbacks raised from the holder's click methods, each with the content position and the
	 * bound model.
	 */
	public static interface Listener {
		void onClickOptions(ImageView view, int position, TargetModel model);
		void onClickTarget(int position, TargetModel model);
		void onClickSettings(int position, TargetModel model);
	}
	public static class TargetViewHolder extends BaseViewHolder<TargetModel, TargetsAdapter> {
		@BindView(R.id.photo) ImageView photo;
		@BindView(R.id.platformIcon) ImageView platformIcon;
		@BindView(R.id.appIcon) ImageView appIcon;

		@BindView(R.id.options) ImageView options;

		@BindView(R.id.id) TextView id;
		@BindView(R.id.name) TextView name;

		@BindView(R.id.friendsCount) TextView friendsCount;
		@BindView(R.id.status) TextView status;
		@BindView(R.id.online) TextView online;

		@BindView(R.id.platformAppContainer) View platformAppContainer;
		@BindView(R.id.photoContainer) View photoContainer;
		@BindView(R.id.platformIconContainer) View platformIconContainer;
		@BindView(R.id.appIconContainer) View appIconContainer;

		@BindView(R.id.settingsInfoContainer) View settingsInfoContainer;

		@BindView(R.id.settingsNotificationFriendsAdd) ImageView settingsNotificationFriendsAdd;
		@BindView(R.id.settingsNotificationFriendsRemove) ImageView settingsNotificationFriendsRemove;

		@BindView(R.id.settingsNotificationOnline) ImageView settingsNotificationOnline;
		@BindView(R.id.settingsNotificationSwap) ImageView settingsNotificationSwap;
		@BindView(R.id.settingsNotificationOffline) ImageView settingsNotificationOffline;
		@BindView(R.id.settingsNotificationsSwapOffline) ImageView settingsNotificationsSwapOffline;

		@BindView(R.id.settingsNotificationPhoto) ImageView settingsNotificationPhoto;
		@BindView(R.id.settingsNotificationStatus) ImageView settingsNotificationStatus;
		@BindView(R.id.settingsNotificationScreenName) ImageView settingsNotificationScreenName;

		@BindView(R.id.settingsNotificationFirstName) ImageView settingsNotificationFirstName;
		@BindView(R.id.settingsNotificationLastName) ImageView settingsNotificationLastName;
		@BindView(R.id.settingsNotificationMaidenName) ImageView settingsNotificationMaidenName;
		@BindView(R.id.settingsNotificationNickname) ImageView settingsNotificationNickname;
		@BindView(R.id.settingsNotificationSex) ImageView settingsNotificationSex;

		@BindView(R.id.settingsNotificationTranslationAudio) ImageView settingsNotificationTranslationAudio;
		@BindView(R.id.settingsNotificationTranslationAudioStart) ImageView settingsNotificationTranslationAudioStart;
		@BindView(R.id.settingsNotificationTranslationAudioStop) ImageView settingsNotificationTranslationAudioStop;

		@BindView(R.id.settingsNotificationDeactivatedBanned) ImageView settingsNotificationDeactivatedBanned;
		@BindView(R.id.settingsNotificationActivatedBanned) ImageView settingsNotificationActivatedBanned;
		@BindView(R.id.settingsNotificationDeactivatedDeleted) ImageView settingsNotificationDeactivatedDeleted;
		@BindView(R.id.settingsNotificationActivatedDeleted) ImageView settingsNotificationActivatedDeleted;

		@BindView(R.id.settingsLogFriendsAdd) ImageView settingsLogFriendsAdd;
		@BindView(R.id.settingsLogFriendsRemove) ImageView settingsLogFriendsRemove;

		@BindView(R.id.settingsLogOnline) ImageView settingsLogOnline;
		@BindView(R.id.settingsLogSwap) ImageView settingsLogSwap;
		@BindView(R.id.settingsLogOffline) ImageView settingsLogOffline;
		@BindView(R.id.settingsLogsSwapOffline) ImageView settingsLogsSwapOffline;

		@BindView(R.id.settingsLogPhoto) ImageView settingsLogPhoto;
		@BindView(R.id.settingsLogStatus) ImageView settingsLogStatus;
		@BindView(R.id.settingsLogScreenName) ImageView settingsLogScreenName;

		@BindView(R.id.settingsLogFirstName) ImageView settingsLogFirstName;
		@BindView(R.id.settingsLogLastName) ImageView settingsLogLastName;
		@BindView(R.id.settingsLogMaidenName) ImageView settingsLogMaidenName;
		@BindView(R.id.settingsLogNickname) ImageView settingsLogNickname;
		@BindView(R.id.settingsLogSex) ImageView settingsLogSex;

		@BindView(R.id.settingsLogTranslationAudio) ImageView settingsLogTranslationAudio;
		@BindView(R.id.settingsLogTranslationAudioStart) ImageView settingsLogTranslationAudioStart;
		@BindView(R.id.settingsLogTranslationAudioStop) ImageView settingsLogTranslationAudioStop;

		@BindView(R.id.settingsLogDeactivatedBanned) ImageView settingsLogDeactivatedBanned;
		@BindView(R.id.settingsLogActivatedBanned) ImageView settingsLogActivatedBanned;
		@BindView(R.id.settingsLogDeactivatedDeleted) ImageView settingsLogDeactivatedDeleted;
		@BindView(R.id.settingsLogActivatedDeleted) ImageView settingsLogActivatedDeleted;

		/**
		 * One repeater per image view. onBind points each at its view, and onViewRecycled releases
		 * them.
		 */
		private final UilRepeater photoUilRepeater = new UilRepeater();
		private final UilRepeater appIconUilRepeater = new UilRepeater();

		public TargetViewHolder(TargetsAdapter adapter) {
			super(adapter, R.layout.item_target, true);
			try {
				// Each row spans the RecyclerView's current width, with height wrapping its
				// content.
				itemView.setLayoutParams(new RecyclerView.LayoutParams(getRecyclerView().getWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));

				// 21 equals the number of icons in each settings group, so one group fills the
				// width between the two horizontal margins. Example: width 1080 and margin 32 give
				// (1080 − 64) / 21 = 48.38, which is truncated to 48 px square icons.
				int imageSize = (int) ((getRecyclerView().getWidth() - getDimension(R.dimen.activity_horizontal_margin) * 2) / 21);
				settingsNotificationFriendsAdd.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationFriendsRemove.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationOnline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationSwap.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationOffline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationsSwapOffline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationPhoto.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationStatus.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationScreenName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationFirstName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationLastName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationMaidenName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationNickname.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationSex.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationTranslationAudio.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationTranslationAudioStart.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationTranslationAudioStop.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationDeactivatedBanned.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationActivatedBanned.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationDeactivatedDeleted.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsNotificationActivatedDeleted.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));

				// The log icons get the same square size as the notification icons.
				settingsLogFriendsAdd.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogFriendsRemove.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogOnline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogSwap.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogOffline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogsSwapOffline.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogPhoto.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogStatus.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogScreenName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogFirstName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogLastName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogMaidenName.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogNickname.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogSex.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogTranslationAudio.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogTranslationAudioStart.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogTranslationAudioStop.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogDeactivatedBanned.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogActivatedBanned.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogDeactivatedDeleted.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
				settingsLogActivatedDeleted.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
			}
			catch (AdapterLostException e) {}
		}
		@Override
		public void onBind(int position, TargetModel model) throws AdapterLostException {
			// The parent call runs first, so getBindObject() in the click handlers refers to this
			// model.
			super.onBind(position, model);

			// The repeaters are re-pointed on each bind because they are released when the view is
			// recycled.
			photoUilRepeater.setImageView(photo);
			appIconUilRepeater.setImageView(appIcon);

			// The options icon is re-tinted with colorAccent on every bind.
			this.options.setImageDrawable(DrawableHelper.getColoredDrawableResId(getContext(), R.drawable.zzz_dots_vertical, R.color.colorAccent));

			//Data Init
			this.name.setText(model.getFullName());

			//Data status
			if (getAdapter().statusVisible) {
				// With status visible, all three parts show at full opacity regardless of the
				// model.
				this.status.setAlpha(1f);
				this.friendsCount.setAlpha(1f);
				this.platformAppContainer.setAlpha(1f);
			}
			else {
				// With status hidden, a disabled model keeps its status at full opacity, because
				// it then shows the disabled message, while an enabled model's status is dimmed to
				// 0.5. The friends count follows the same rule using isEnabledFriends.
				if (!model.isEnabled()) {
					this.status.setAlpha(1f);
				}
				else {
					this.status.setAlpha(0.5f);
				}

				if (!model.isEnabledFriends()) {
					this.friendsCount.setAlpha(1f);
				}
				else {
					this.friendsCount.setAlpha(0.5f);
				}

				this.platformAppContainer.setAlpha(0.5f);
			}

			//Friends count
			if (model.isEnabledFriends()) {
				// Shows the count, or a private-account message when the count is null. The unlock
				// variant is chosen only when the token data is initialized but not set.
				this.friendsCount.setText(getString(R.string.friends_count) + ": " + (model.getFriendsCount() != null ? model.getFriendsCount() : getString(getAdapter().setUserTokenData.isInitialized() && !getAdapter().setUserTokenData.isSetUserTokenData() ? R.string.accaunt_private_unlock : R.string.accaunt_private)));
				this.friendsCount.setBackgroundResource(android.R.color.transparent);
				model.getFriendsCount();
			}
			else {
				// The all-disabled text is used when neither tracking flag is on. The red
				// background marks the case where the model is enabled but friends tracking is
				// off.
				if (!model.isEnabled() && !model.isEnabledFriends()) {
					this.friendsCount.setText(R.string.target_friends_disabled_all);
				}
				else {
					this.friendsCount.setText(R.string.target_friends_disabled);
				}
				if (model.isEnabled()) {
					this.friendsCount.setBackgroundResource(R.color.red);
				}
				else {
					this.friendsCount.setBackgroundResource(android.R.color.transparent);
				}
			}

			// For an enabled model the id line shows the final screen name. The disabled branch
			// below shows the id screen name instead.
			if (model.isEnabled()) {
				this.status.setBackgroundResource(android.R.color.transparent);

				this.id.setText(model.getFinalScreenName());

				// Empty or null status hides the view instead of showing a blank line.
				if (model.getStatus() != null && model.getStatus().length() > 0) {
					this.status.setText(model.getStatus());
					this.status.setVisibility(View.VISIBLE);
				}
				else {
					this.status.setVisibility(View.GONE);
				}
				// The online line appears only when getOnline() is exactly 1.
				if (model.getOnline() == 1) {
					this.online.setText(NotificationMessageCreator.getOnlineMessage(model));
					this.online.setVisibility(View.VISIBLE);
				}
				else {
					this.online.setVisibility(View.GONE);
				}

				// A null getDeactivated() means the page is active, and any padding left from a
				// deactivated bind is cleared.
				if (model.getDeactivated() == null) {
					this.platformIcon.setPadding(0, 0, 0, 0);

					// The platform value indexes VKHelper.platformsIcons. A null or non-positive
					// value hides the platform icon container. The circle's colour follows the
					// online flag.
					if (model.getLastSeenPlatform() != null && model.getLastSeenPlatform() > 0) {
						this.platformIcon.setImageResource(VKHelper.platformsIcons[model.getLastSeenPlatform()]);
						this.platformIconContainer.setBackgroundResource(model.getOnline() == 1 ? R.drawable.circle_online : R.drawable.circle_offline);
						this.platformIconContainer.setVisibility(View.VISIBLE);
					}
					else {
						this.platformIconContainer.setVisibility(View.GONE);
					}

					// The app icon loads through its repeater only for a non-empty URL. Otherwise
					// its container is hidden.
					if (model.getOnlineAppIcon() != null && model.getOnlineAppIcon().length() > 0) {
						appIconUilRepeater.displayImage(model.getOnlineAppIcon());
						this.appIconContainer.setVisibility(View.VISIBLE);
					}
					else {
						this.appIconContainer.setVisibility(View.GONE);
					}

					// Draw order decides which of the two overlapping views is on top: the
					// platform/app group when online, the photo otherwise.
					if (model.getOnline() == 1) {
						this.platformAppContainer.bringToFront();
					}
					else {
						this.photo.bringToFront();
					}
				}
				else {
					// Deactivated pages reuse the platform icon slot, padded, to show a state icon
					// on the deactivated circle.
					this.platformIconContainer.setBackgroundResource(R.drawable.circle_deactivated);

					this.platformIcon.setPadding(
							(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
							(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
							(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding),
							(int) getContext().getResources().getDimension(R.dimen.deactivated_icon_padding));
					// Only "deleted" and "banned" have their own icon and text. Any other string
					// gets the expired icon and the unknown-page text.
					if (model.getDeactivated().equals("deleted")) {
						this.platformIcon.setImageResource(R.drawable.zzz_action_deleted);
						this.status.setText(R.string.page_deleted);
					}
					else if (model.getDeactivated().equals("banned")) {
						this.platformIcon.setImageResource(R.drawable.zzz_action_banned);
						this.status.setText(R.string.page_banned);
					}
					else {
						this.platformIcon.setImageResource(R.drawable.zzz_action_expired);
						this.status.setText(R.string.page_unknown);
					}
					if (model.getDeactivated().equals("deleted")) {
						this.platformIcon.setImageResource(R.drawable.zzz_action_deleted);
					}
					else if (model.getDeactivated().equals("banned")) {
						this.platformIcon.setImageResource(R.drawable.zzz_action_banned);
					}
					else {
						this.platformIcon.setImageResource(R.drawable.zzz_action_expired);
					}
					// A deactivated page always shows its status text and state icon, hides the
					// app icon, and puts the icon group above the photo.
					this.platformIconContainer.setVisibility(View.VISIBLE);
					this.appIconContainer.setVisibility(View.GONE);

					this.status.setVisibility(View.VISIBLE);

					this.platformAppContainer.bringToFront();
				}
			}
			else {
				// For a disabled model the status line carries the disabled message. It gets a red
				// background only when friends tracking is still on.
				if (model.isEnabledFriends()) {
					this.status.setBackgroundResource(R.color.red);
				}
				else {
					this.status.setBackgroundResource(android.R.color.transparent);
				}
				if (!model.isEnabled() && !model.isEnabledFriends()) {
					this.status.setText(R.string.target_disabled_all);
				}
				else {
					this.status.setText(R.string.target_disabled);
				}

				this.id.setText(model.getIdScreenName());

				// A disabled model shows the message but hides the online line and both icon
				// containers.
				this.status.setVisibility(View.VISIBLE);
				this.online.setVisibility(View.GONE);
				this.platformIconContainer.setVisibility(View.GONE);
				this.appIconContainer.setVisibility(View.GONE);
			}

			if (!model.isEnabled() && !model.isEnabledFriends()) {
				// With both tracking flags off, the row turns bs_red, the options and settings
				// views are hidden, and the name's right padding is removed.
				this.itemView.setBackgroundResource(R.color.bs_red);

				this.name.setPadding(0, 0, 0, 0);

				this.options.setVisibility(View.GONE);
				this.settingsInfoContainer.setVisibility(View.GONE);
			}
			else {
				// Otherwise the row is white and every settings icon gets a background below.
				this.itemView.setBackgroundResource(R.color.white);

				//Init notifications
				this.settingsNotificationFriendsAdd.setBackgroundResource(model.isEnabledFriends() && model.isNotificationActionEnabled(100) ? R.drawable.circle_online : R.drawable.circle_accent);
				// An icon shows circle_online only when its tracking flag and its numbered
				// notification action are both enabled, and circle_accent otherwise. The two
				// friends icons depend on isEnabledFriends and all others on isEnabled.
				this.settingsNotificationFriendsRemove.setBackgroundResource(model.isEnabledFriends() && model.isNotificationActionEnabled(101) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsNotificationOnline.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(0) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationSwap.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(1) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationOffline.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(2) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationsSwapOffline.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(3) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsNotificationPhoto.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(4) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationStatus.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(5) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationScreenName.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(6) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsNotificationFirstName.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(7) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationLastName.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(8) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationMaidenName.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(9) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationNickname.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(10) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationSex.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(11) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsNotificationTranslationAudio.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(16) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationTranslationAudioStart.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(17) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationTranslationAudioStop.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(18) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsNotificationDeactivatedBanned.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(12) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationActivatedBanned.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(13) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationDeactivatedDeleted.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(14) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsNotificationActivatedDeleted.setBackgroundResource(model.isEnabled() && model.isNotificationActionEnabled(15) ? R.drawable.circle_online : R.drawable.circle_accent);

				//Logs
				this.settingsLogFriendsAdd.setBackgroundResource(model.isEnabledFriends() && model.isLogActionEnabled(100) ? R.drawable.circle_online : R.drawable.circle_accent);
				// Log icons follow the same rule, using isLogActionEnabled with the same action
				// numbers as the matching notification icons.
				this.settingsLogFriendsRemove.setBackgroundResource(model.isEnabledFriends() && model.isLogActionEnabled(101) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsLogOnline.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(0) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogSwap.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(1) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogOffline.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(2) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogsSwapOffline.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(3) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsLogPhoto.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(4) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogStatus.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(5) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogScreenName.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(6) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsLogFirstName.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(7) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogLastName.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(8) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogMaidenName.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(9) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogNickname.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(10) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogSex.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(11) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsLogTranslationAudio.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(16) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogTranslationAudioStart.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(17) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogTranslationAudioStop.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(18) ? R.drawable.circle_online : R.drawable.circle_accent);

				this.settingsLogDeactivatedBanned.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(12) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogActivatedBanned.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(13) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogDeactivatedDeleted.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(14) ? R.drawable.circle_online : R.drawable.circle_accent);
				this.settingsLogActivatedDeleted.setBackgroundResource(model.isEnabled() && model.isLogActionEnabled(15) ? R.drawable.circle_online : R.drawable.circle_accent);

				// Adds right padding of icon_big_clickable_size to the name. The padding is reset
				// to zero in the branch that hides options.
				this.name.setPadding(0, 0, (int) getContext().getResources().getDimension(R.dimen.icon_big_clickable_size), 0);

				// Both views are shown again here because a recycled holder may have hidden them
				// for an earlier all-disabled model.
				this.options.setVisibility(View.VISIBLE);
				this.settingsInfoContainer.setVisibility(View.VISIBLE);
			}

			// A missing photo clears the drawable, so a reused holder does not keep an earlier
			// model's image.
			String photoUrl = model.getPhoto();
			if (photoUrl != null && photoUrl.length() > 0) {
				photoUilRepeater.displayImage(photoUrl);
			}
			else {
				photo.setImageDrawable(null);
			}

			// Android needs a TextView to be selected before text set to ellipsize as marquee will
			// scroll.
			online.setSelected(true);
			status.setSelected(true);
			friendsCount.setSelected(true);
		}

		private void releasePhotoUilRepeater() {
			if (photoUilRepeater != null) {
				// Releases whatever the photo repeater is holding for its image view.
				photoUilRepeater.release();
			}
		}
		private void releaseAppIconUilRepeater() {
			// Releases whatever the app-icon repeater is holding.
			if (appIconUilRepeater != null) {
				appIconUilRepeater.release();
			}
		}

		@OnClick(R.id.clickableView)
		public void clickableView() {
			try {
				// A tap on a model with either tracking flag on opens the target. With both flags
				// off, it is routed to the options callback, which receives the options ImageView.
				if (getBindObject().isEnabled() || getBindObject().isEnabledFriends()) {
					if (getAdapter().listener != null) {
						getAdapter().listener.onClickTarget(getContentItemPosition(), getBindObject());
					}
				}
				else {
					if (getAdapter().listener != null) {
						getAdapter().listener.onClickOptions(this.options, getContentItemPosition(), getBindObject());
					}
				}
			}
			catch (AdapterLostException e) {}
		}

		@OnClick(R.id.options)
		public void options() {
			try {
				// Forwards the options ImageView itself, so the listener can use it as a view
				// reference.
				if (getAdapter().listener != null) {
					getAdapter().listener.onClickOptions(this.options, getContentItemPosition(), getBindObject());
				}
			}
			catch (AdapterLostException e) {}
		}

		@OnClick(R.id.settingsInfoContainer)
		public void settingsInfoContainer() {
			try {
				// Reports a tap on the settings icon area with the current content position.
				if (getAdapter().listener != null) {
					getAdapter().listener.onClickSettings(getContentItemPosition(), getBindObject());
				}
			}
			catch (AdapterLostException e) {}
		}

		@Override
		public void onViewRecycled() {
			// Both repeaters are released before the base class handles recycling, so a reused row
			// starts without the previous images.
			releasePhotoUilRepeater();
			releaseAppIconUilRepeater();

			super.onViewRecycled();
		}
	}
}

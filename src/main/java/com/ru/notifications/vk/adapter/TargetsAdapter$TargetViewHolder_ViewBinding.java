/*
 * Binds a TargetsAdapter.TargetViewHolder to the child views of its row and connects three of them
 * (options, settingsInfoContainer, clickableView) to the holder's click methods. The constructor
 * finds each child view by id under source and stores it in the matching holder field, so it must
 * run before the holder reads any of those fields. unbind() reverses this: it nulls every field,
 * detaches the three listeners and clears the target. A second call to unbind() throws. The three
 * private View fields exist only so unbind() can reach the views whose listeners it must remove.
 */
package com.ru.notifications.vk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ru.notifications.vk.R;

public class TargetsAdapter$TargetViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, kept until unbind(). A null value marks the bindings as already cleared, and
   * unbind() checks for it.
   */
  private TargetsAdapter.TargetViewHolder target;

  /**
   * Holds the options view only so unbind() can set its click listener back to null.
   */
  private View optionsClickView;

  /**
   * Holds the settingsInfoContainer view for the same listener removal in unbind().
   */
  private View settingsInfoContainerClickView;

  /**
   * Holds the clickableView view. It has no holder field of its own, so this reference is the only
   * way unbind() can reach it.
   */
  private View clickableViewClickView;

  /**
   * Looks up every required child of source by its R.id. ButterKnife's Utils.findRequired* calls
   * throw IllegalStateException when an id is missing from the layout, and the AsType variants
   * also fail when the view is not of the requested class. The quoted strings only label the
   * binding in those error messages.
   */
  public TargetsAdapter$TargetViewHolder_ViewBinding(final TargetsAdapter.TargetViewHolder target, View source) {
    this.target = target;

    // Reused for the three views that get click listeners, each of which needs a reference after
    // the lookup.
    View view;
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.platformIcon = Utils.findRequiredViewAsType(source, R.id.platformIcon, "field 'platformIcon'", ImageView.class);
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    // options is both a field and a click target, so it is looked up once as a plain View and then
    // cast, instead of being found twice.
    view = Utils.findRequiredView(source, R.id.options, "field 'options' and method 'options'");
    target.options = Utils.castView(view, R.id.options, "field 'options'", ImageView.class);
    optionsClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so a double tap calls target.options() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.options();
      }
    });
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.friendsCount = Utils.findRequiredViewAsType(source, R.id.friendsCount, "field 'friendsCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
    // These containers are declared as plain View in the holder, so no cast is needed.
    target.platformAppContainer = Utils.findRequiredView(source, R.id.platformAppContainer, "field 'platformAppContainer'");
    target.photoContainer = Utils.findRequiredView(source, R.id.photoContainer, "field 'photoContainer'");
    target.platformIconContainer = Utils.findRequiredView(source, R.id.platformIconContainer, "field 'platformIconContainer'");
    target.appIconContainer = Utils.findRequiredView(source, R.id.appIconContainer, "field 'appIconContainer'");
    // settingsInfoContainer is typed View in the holder, so the found view is assigned without
    // castView.
    view = Utils.findRequiredView(source, R.id.settingsInfoContainer, "field 'settingsInfoContainer' and method 'settingsInfoContainer'");
    target.settingsInfoContainer = view;
    settingsInfoContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsInfoContainer();
      }
    });
    // The 21 notification-setting icons. The holder's constructor resizes them and onBind colours
    // them, so all of them must be bound before the holder is constructed any further.
    target.settingsNotificationFriendsAdd = Utils.findRequiredViewAsType(source, R.id.settingsNotificationFriendsAdd, "field 'settingsNotificationFriendsAdd'", ImageView.class);
    target.settingsNotificationFriendsRemove = Utils.findRequiredViewAsType(source, R.id.settingsNotificationFriendsRemove, "field 'settingsNotificationFriendsRemove'", ImageView.class);
    target.settingsNotificationOnline = Utils.findRequiredViewAsType(source, R.id.settingsNotificationOnline, "field 'settingsNotificationOnline'", ImageView.class);
    target.settingsNotificationSwap = Utils.findRequiredViewAsType(source, R.id.settingsNotificationSwap, "field 'settingsNotificationSwap'", ImageView.class);
    target.settingsNotificationOffline = Utils.findRequiredViewAsType(source, R.id.settingsNotificationOffline, "field 'settingsNotificationOffline'", ImageView.class);
    target.settingsNotificationsSwapOffline = Utils.findRequiredViewAsType(source, R.id.settingsNotificationsSwapOffline, "field 'settingsNotificationsSwapOffline'", ImageView.class);
    target.settingsNotificationPhoto = Utils.findRequiredViewAsType(source, R.id.settingsNotificationPhoto, "field 'settingsNotificationPhoto'", ImageView.class);
    target.settingsNotificationStatus = Utils.findRequiredViewAsType(source, R.id.settingsNotificationStatus, "field 'settingsNotificationStatus'", ImageView.class);
    target.settingsNotificationScreenName = Utils.findRequiredViewAsType(source, R.id.settingsNotificationScreenName, "field 'settingsNotificationScreenName'", ImageView.class);
    target.settingsNotificationFirstName = Utils.findRequiredViewAsType(source, R.id.settingsNotificationFirstName, "field 'settingsNotificationFirstName'", ImageView.class);
    target.settingsNotificationLastName = Utils.findRequiredViewAsType(source, R.id.settingsNotificationLastName, "field 'settingsNotificationLastName'", ImageView.class);
    target.settingsNotificationMaidenName = Utils.findRequiredViewAsType(source, R.id.settingsNotificationMaidenName, "field 'settingsNotificationMaidenName'", ImageView.class);
    target.settingsNotificationNickname = Utils.findRequiredViewAsType(source, R.id.settingsNotificationNickname, "field 'settingsNotificationNickname'", ImageView.class);
    target.settingsNotificationSex = Utils.findRequiredViewAsType(source, R.id.settingsNotificationSex, "field 'settingsNotificationSex'", ImageView.class);
    target.settingsNotificationTranslationAudio = Utils.findRequiredViewAsType(source, R.id.settingsNotificationTranslationAudio, "field 'settingsNotificationTranslationAudio'", ImageView.class);
    target.settingsNotificationTranslationAudioStart = Utils.findRequiredViewAsType(source, R.id.settingsNotificationTranslationAudioStart, "field 'settingsNotificationTranslationAudioStart'", ImageView.class);
    target.settingsNotificationTranslationAudioStop = Utils.findRequiredViewAsType(source, R.id.settingsNotificationTranslationAudioStop, "field 'settingsNotificationTranslationAudioStop'", ImageView.class);
    target.settingsNotificationDeactivatedBanned = Utils.findRequiredViewAsType(source, R.id.settingsNotificationDeactivatedBanned, "field 'settingsNotificationDeactivatedBanned'", ImageView.class);
    target.settingsNotificationActivatedBanned = Utils.findRequiredViewAsType(source, R.id.settingsNotificationActivatedBanned, "field 'settingsNotificationActivatedBanned'", ImageView.class);
    target.settingsNotificationDeactivatedDeleted = Utils.findRequiredViewAsType(source, R.id.settingsNotificationDeactivatedDeleted, "field 'settingsNotificationDeactivatedDeleted'", ImageView.class);
    target.settingsNotificationActivatedDeleted = Utils.findRequiredViewAsType(source, R.id.settingsNotificationActivatedDeleted, "field 'settingsNotificationActivatedDeleted'", ImageView.class);
    // The 21 log-setting icons, the counterpart set to the notification icons above, sized and
    // coloured the same way by the holder.
    target.settingsLogFriendsAdd = Utils.findRequiredViewAsType(source, R.id.settingsLogFriendsAdd, "field 'settingsLogFriendsAdd'", ImageView.class);
    target.settingsLogFriendsRemove = Utils.findRequiredViewAsType(source, R.id.settingsLogFriendsRemove, "field 'settingsLogFriendsRemove'", ImageView.class);
    target.settingsLogOnline = Utils.findRequiredViewAsType(source, R.id.settingsLogOnline, "field 'settingsLogOnline'", ImageView.class);
    target.settingsLogSwap = Utils.findRequiredViewAsType(source, R.id.settingsLogSwap, "field 'settingsLogSwap'", ImageView.class);
    target.settingsLogOffline = Utils.findRequiredViewAsType(source, R.id.settingsLogOffline, "field 'settingsLogOffline'", ImageView.class);
    target.settingsLogsSwapOffline = Utils.findRequiredViewAsType(source, R.id.settingsLogsSwapOffline, "field 'settingsLogsSwapOffline'", ImageView.class);
    target.settingsLogPhoto = Utils.findRequiredViewAsType(source, R.id.settingsLogPhoto, "field 'settingsLogPhoto'", ImageView.class);
    target.settingsLogStatus = Utils.findRequiredViewAsType(source, R.id.settingsLogStatus, "field 'settingsLogStatus'", ImageView.class);
    target.settingsLogScreenName = Utils.findRequiredViewAsType(source, R.id.settingsLogScreenName, "field 'settingsLogScreenName'", ImageView.class);
    target.settingsLogFirstName = Utils.findRequiredViewAsType(source, R.id.settingsLogFirstName, "field 'settingsLogFirstName'", ImageView.class);
    target.settingsLogLastName = Utils.findRequiredViewAsType(source, R.id.settingsLogLastName, "field 'settingsLogLastName'", ImageView.class);
    target.settingsLogMaidenName = Utils.findRequiredViewAsType(source, R.id.settingsLogMaidenName, "field 'settingsLogMaidenName'", ImageView.class);
    target.settingsLogNickname = Utils.findRequiredViewAsType(source, R.id.settingsLogNickname, "field 'settingsLogNickname'", ImageView.class);
    target.settingsLogSex = Utils.findRequiredViewAsType(source, R.id.settingsLogSex, "field 'settingsLogSex'", ImageView.class);
    target.settingsLogTranslationAudio = Utils.findRequiredViewAsType(source, R.id.settingsLogTranslationAudio, "field 'settingsLogTranslationAudio'", ImageView.class);
    target.settingsLogTranslationAudioStart = Utils.findRequiredViewAsType(source, R.id.settingsLogTranslationAudioStart, "field 'settingsLogTranslationAudioStart'", ImageView.class);
    target.settingsLogTranslationAudioStop = Utils.findRequiredViewAsType(source, R.id.settingsLogTranslationAudioStop, "field 'settingsLogTranslationAudioStop'", ImageView.class);
    target.settingsLogDeactivatedBanned = Utils.findRequiredViewAsType(source, R.id.settingsLogDeactivatedBanned, "field 'settingsLogDeactivatedBanned'", ImageView.class);
    target.settingsLogActivatedBanned = Utils.findRequiredViewAsType(source, R.id.settingsLogActivatedBanned, "field 'settingsLogActivatedBanned'", ImageView.class);
    target.settingsLogDeactivatedDeleted = Utils.findRequiredViewAsType(source, R.id.settingsLogDeactivatedDeleted, "field 'settingsLogDeactivatedDeleted'", ImageView.class);
    target.settingsLogActivatedDeleted = Utils.findRequiredViewAsType(source, R.id.settingsLogActivatedDeleted, "field 'settingsLogActivatedDeleted'", ImageView.class);
    // clickableView has no holder field. It is bound only as a click target that calls
    // target.clickableView().
    view = Utils.findRequiredView(source, R.id.clickableView, "method 'clickableView'");
    clickableViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickableView();
      }
    });
  }

  /**
   * Releases the holder's view references and listeners. It must be called at most once per
   * binding.
   */
  @Override
  public void unbind() {
    TargetsAdapter.TargetViewHolder target = this.target;
    // A repeated unbind() finds target already null and fails here, before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later unbind() call hits the check above even if the
    // nulling below throws.
    this.target = null;

    // Nulls every bound field on the holder, including the 42 settings icons, so the holder keeps
    // no views alive after unbinding.
    target.photo = null;
    target.platformIcon = null;
    target.appIcon = null;
    target.options = null;
    target.id = null;
    target.name = null;
    target.friendsCount = null;
    target.status = null;
    target.online = null;
    target.platformAppContainer = null;
    target.photoContainer = null;
    target.platformIconContainer = null;
    target.appIconContainer = null;
    target.settingsInfoContainer = null;
    target.settingsNotificationFriendsAdd = null;
    target.settingsNotificationFriendsRemove = null;
    target.settingsNotificationOnline = null;
    target.settingsNotificationSwap = null;
    target.settingsNotificationOffline = null;
    target.settingsNotificationsSwapOffline = null;
    target.settingsNotificationPhoto = null;
    target.settingsNotificationStatus = null;
    target.settingsNotificationScreenName = null;
    target.settingsNotificationFirstName = null;
    target.settingsNotificationLastName = null;
    target.settingsNotificationMaidenName = null;
    target.settingsNotificationNickname = null;
    target.settingsNotificationSex = null;
    target.settingsNotificationTranslationAudio = null;
    target.settingsNotificationTranslationAudioStart = null;
    target.settingsNotificationTranslationAudioStop = null;
    target.settingsNotificationDeactivatedBanned = null;
    target.settingsNotificationActivatedBanned = null;
    target.settingsNotificationDeactivatedDeleted = null;
    target.settingsNotificationActivatedDeleted = null;
    target.settingsLogFriendsAdd = null;
    target.settingsLogFriendsRemove = null;
    target.settingsLogOnline = null;
    target.settingsLogSwap = null;
    target.settingsLogOffline = null;
    target.settingsLogsSwapOffline = null;
    target.settingsLogPhoto = null;
    target.settingsLogStatus = null;
    target.settingsLogScreenName = null;
    target.settingsLogFirstName = null;
    target.settingsLogLastName = null;
    target.settingsLogMaidenName = null;
    target.settingsLogNickname = null;
    target.settingsLogSex = null;
    target.settingsLogTranslationAudio = null;
    target.settingsLogTranslationAudioStart = null;
    target.settingsLogTranslationAudioStop = null;
    target.settingsLogDeactivatedBanned = null;
    target.settingsLogActivatedBanned = null;
    target.settingsLogDeactivatedDeleted = null;
    target.settingsLogActivatedDeleted = null;

    // Removing the listeners means a late click on a still-visible view can no longer call into
    // the unbound holder. The saved references are then dropped.
    optionsClickView.setOnClickListener(null);
    optionsClickView = null;
    settingsInfoContainerClickView.setOnClickListener(null);
    settingsInfoContainerClickView = null;
    clickableViewClickView.setOnClickListener(null);
    clickableViewClickView = null;
  }
}

/*
 * Renders one target setting as a row with a label and a toggle switch. bindViewBinding picks the
 * label string from the pair of the model's subscription and setting id, copies the model's
 * available and enabled flags onto the row and the switch, and reports switch changes to the
 * callback given at construction. createViewBinding supplies the SwitcherItemBinding that
 * bindViewBinding casts to, so the two must agree on the binding type. The switch listener is
 * detached before the checked state is synced and attached again afterwards, so binding itself
 * never reports a change.
 */
package app.targetsettings.items

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.util.CoreUtils
import binding2.SwitcherItemBinding
import com.bitvale.switcher.SwitcherX
import com.ru.notifications.vk.base.R
import com.ru.notifications.vk.core.model.SubscriptionModel
import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.feature.targetsettings.R as TargetSettingsR
import targetsetting.TargetSettingCallback

/**
 * Every instance uses item_title_switch from the base module and passes 6 as the third base
 * argument. The model's type parameter is left open because bindViewBinding checks the id per
 * subscription.
 */
internal class SwitchTargetSettingItem(
    model: SettingTargetSettingModel<*>,
    onEnabledStateChangedListener: TargetSettingCallback,
) : TargetSettingBase(R.layout.item_title_switch, model, 6) {

    /**
     * The callback is kept as a two-argument function over Any. It is called with the bound model
     * and the new checked state, and its result is ignored.
     */
    val onEnabledStateChangedListener: Function2<Any, Any, Any?> =
        onEnabledStateChangedListener

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val itemBinding = viewBinding as SwitcherItemBinding
        val switcher = itemBinding.switcher
        val textView = itemBinding.textView
        // itemModel must be a SettingTargetSettingModel, or this cast throws ClassCastException
        // before anything is set.
        val item = itemModel as SettingTargetSettingModel<*>
        val context = itemBinding.root.context
        // available sets the enabled state of both the row and the switch below, and enabled is
        // the checked state the switch is synced to.
        val available = item.available
        val settingId = item.id

        // The subscription decides which enum settingId must be: ACTION needs
        // ActionTargetSettingIdModel, FRIEND needs FriendTargetSettingIdModel, GROUP needs
        // GroupTargetSettingIdModel, STORY needs StoryTargetSettingIdModel. A mismatch throws
        // ClassCastException. Every when here is exhaustive with no else branch, so a new
        // subscription or id constant will not compile until it gets a string here.
        val text: String = when (item.subscription) {
            // For example, subscription ACTION with id ONLINE yields the
            // target_setting_type_online string. With FRIEND in place of ACTION, the same id fails
            // the FriendTargetSettingIdModel cast.
            SubscriptionModel.ACTION -> {
                when (settingId as ActionTargetSettingIdModel) {
                    ActionTargetSettingIdModel.ONLINE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_online)
                    }

                    ActionTargetSettingIdModel.ONLINE_SWAP -> {
                        context.getString(TargetSettingsR.string.target_setting_type_online_swap)
                    }

                    ActionTargetSettingIdModel.ONLINE_INVISIBLE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_online_invisible)
                    }

                    ActionTargetSettingIdModel.OFFLINE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_offline)
                    }

                    ActionTargetSettingIdModel.OFFLINE_SWAP -> {
                        context.getString(TargetSettingsR.string.target_setting_type_offline_swap)
                    }

                    ActionTargetSettingIdModel.PHOTO -> {
                        context.getString(TargetSettingsR.string.target_setting_type_photo)
                    }

                    ActionTargetSettingIdModel.STATUS -> {
                        context.getString(TargetSettingsR.string.target_setting_type_status)
                    }

                    ActionTargetSettingIdModel.SCREEN_NAME -> {
                        context.getString(TargetSettingsR.string.target_setting_type_screen_name)
                    }

                    ActionTargetSettingIdModel.FIRST_NAME -> {
                        context.getString(TargetSettingsR.string.target_setting_type_first_name)
                    }

                    ActionTargetSettingIdModel.LAST_NAME -> {
                        context.getString(TargetSettingsR.string.target_setting_type_last_name)
                    }

                    ActionTargetSettingIdModel.MAIDEN_NAME -> {
                        context.getString(TargetSettingsR.string.target_setting_type_maiden_name)
                    }

                    ActionTargetSettingIdModel.NICKNAME -> {
                        context.getString(TargetSettingsR.string.target_setting_type_nickname)
                    }

                    ActionTargetSettingIdModel.SEX -> {
                        context.getString(TargetSettingsR.string.target_setting_type_sex)
                    }

                    ActionTargetSettingIdModel.DEACTIVATED_BANNED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_deactivated_banned)
                    }

                    ActionTargetSettingIdModel.ACTIVATED_BANNED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_activated_banned)
                    }

                    ActionTargetSettingIdModel.DEACTIVATED_DELETED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_deactivated_deleted)
                    }

                    ActionTargetSettingIdModel.ACTIVATED_DELETED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_activated_deleted)
                    }

                    ActionTargetSettingIdModel.STATUS_AUDIO -> {
                        context.getString(TargetSettingsR.string.target_setting_type_status_audio)
                    }

                    ActionTargetSettingIdModel.STATUS_AUDIO_STOP -> {
                        context.getString(TargetSettingsR.string.target_setting_type_status_audio_stop)
                    }

                    ActionTargetSettingIdModel.CLOSED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_closed)
                    }

                    ActionTargetSettingIdModel.OPENED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_opened)
                    }

                    ActionTargetSettingIdModel.CAN_ACCESS_CLOSED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_can_access_closed)
                    }

                    ActionTargetSettingIdModel.CAN_NOT_ACCESS_CLOSED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_can_not_access_closed)
                    }
                }
            }

            // FRIEND covers five ids, each with its own string; for example, FRIEND_HIDE resolves
            // to target_setting_type_friend_hide.
            SubscriptionModel.FRIEND -> {
                when (settingId as FriendTargetSettingIdModel) {
                    FriendTargetSettingIdModel.FRIEND_ADD -> {
                        context.getString(TargetSettingsR.string.target_setting_type_friend_add)
                    }

                    FriendTargetSettingIdModel.FRIEND_REMOVE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_friend_remove)
                    }

                    FriendTargetSettingIdModel.FRIEND_ADD_HIDDEN -> {
                        context.getString(TargetSettingsR.string.target_setting_type_friend_add_hidden)
                    }

                    FriendTargetSettingIdModel.FRIEND_HIDE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_friend_hide)
                    }

                    FriendTargetSettingIdModel.FRIEND_SHOW -> {
                        context.getString(TargetSettingsR.string.target_setting_type_friend_show)
                    }
                }
            }

            // GROUP ids are split by group, page or event and by add or remove, giving six strings
            // in all.
            SubscriptionModel.GROUP -> {
                when (settingId as GroupTargetSettingIdModel) {
                    GroupTargetSettingIdModel.GROUP_ADD -> {
                        context.getString(TargetSettingsR.string.target_setting_type_group_add)
                    }

                    GroupTargetSettingIdModel.PAGE_ADD -> {
                        context.getString(TargetSettingsR.string.target_setting_type_page_add)
                    }

                    GroupTargetSettingIdModel.EVENT_ADD -> {
                        context.getString(TargetSettingsR.string.target_setting_type_event_add)
                    }

                    GroupTargetSettingIdModel.GROUP_REMOVE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_group_remove)
                    }

                    GroupTargetSettingIdModel.PAGE_REMOVE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_page_remove)
                    }

                    GroupTargetSettingIdModel.EVENT_REMOVE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_event_remove)
                    }
                }
            }

            // STORY has three ids, each with its own string.
            SubscriptionModel.STORY -> {
                when (settingId as StoryTargetSettingIdModel) {
                    StoryTargetSettingIdModel.STORY_ADD -> {
                        context.getString(TargetSettingsR.string.target_setting_type_story_add)
                    }

                    StoryTargetSettingIdModel.STORY_REMOVE -> {
                        context.getString(TargetSettingsR.string.target_setting_type_story_remove)
                    }

                    StoryTargetSettingIdModel.STORY_EXPIRED -> {
                        context.getString(TargetSettingsR.string.target_setting_type_story_expired)
                    }
                }
            }
        }

        // The label is looked up through the row's context on every bind, so it uses that
        // context's resources at bind time.
        textView.text = text
        // A disabled root does not run its click listener on taps, so an unavailable row cannot
        // reach the switch through the row either.
        itemBinding.root.isEnabled = available
        // A tap anywhere on the row is forwarded to the switch through performClick.
        itemBinding.root.setOnClickListener {
            itemBinding.switcher.performClick()
        }
        switcher.isEnabled = available
        // The listener is removed first so that neither the sync below nor a listener left from a
        // previous model on this reused view reports this bind as a user change.
        switcher.setOnCheckedChangeListener(null)
        // setChecked is called only when the states differ. For example, a checked switch with
        // item.enabled false is set to false, and equal states leave the switch untouched.
        if (switcher.isChecked() != item.enabled) {
            switcher.setChecked(item.enabled, false)
        }
        // The listener reads itemModel when it fires, not the item captured above, and passes it
        // with the new checked state.
        switcher.setOnCheckedChangeListener { isChecked ->
            onEnabledStateChangedListener(itemModel as SettingTargetSettingModel<*>, isChecked)
        }
    }

    /**
     * Finds the switch and then the title, and wraps them with the root, which must be a
     * RelativeLayout.
     */
    override fun createViewBinding(view: View): ViewBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.switcher
        val switcher = CoreUtils.findChildViewById<SwitcherX>(id, view)
        if (switcher != null) {
            id = R.id.title
            val title = CoreUtils.findChildViewById<AppCompatTextView>(id, view)
            if (title != null) {
                // The root is cast only after both children are found, so another root type throws
                // ClassCastException.
                return SwitcherItemBinding(view as RelativeLayout, switcher, title)
            }
        }
        // id is the last one tried, so a missing title reports R.id.title even though the switch
        // was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/*
 * Shows the history of account actions for one optional target. The constructor gets a
 * HistoryStore from the global Koin container, exposes it as the inherited store, and starts
 * loadHistory with parameter models built from the target. HistoryViewModel then calls back into
 * the three comparison overrides, which check the model types and pass the work to one
 * ActionHistoryModelModelsComparator. It also calls mapItem, which turns each
 * ActionHistoryItemModel subtype into a list item with its own handler, background and icon. Every
 * override accepts only action-history models and throws for anything else, so the store must
 * yield only those models.
 */
package app.history.cache

import android.app.Application
import app.actionhistory.ActionHistoryBindHandler
import app.actionhistory.ActionHistoryClickHandler
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import app.history.state2.HistoryActor
import app.history.ui.HistoryViewModel
import app.history.ui.OnClickListener4
import app.history.ui.OnOptionsClickListener
import app.history.ui2.AccountAccessHistoryItem
import app.history.ui2.BaseHistoryItem
import app.history.ui2.OfflineOnlineHistoryItem
import app.history.ui2.OnlineApplicationHistoryItem
import app.history.ui2.PhotoHistoryItem
import app.history.ui2.SubscriptionHistoryItem
import app.history.ui2.TargetActionHistoryItemHolder
import app.history3.HistoryStore
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessLostActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessRestoredActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListDeleteApiParametersModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.CanNotAccessClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ClosedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedBannedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DeactivatedDeletedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.DisableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.EnableSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ExpireSubscriptionActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.FirstNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.LastNameActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.MaidenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.NicknameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OfflineSwapOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineInvisibleActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineSwapOnlineApplicationOnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OpenedIsClosedActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.PhotoActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ScreenNameSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.SexActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusAudioStopStatusAudioActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusChangeActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusRemoveActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.StatusSetActionHistoryItemModel
import com.ru.notifications.vk.core.model.diffutil.ActionHistoryModelModelsComparator
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.feature.action.history.R as ActionHistoryR
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * targetAccessChangeActionTypeBitFlag, isLoadFromCache and isStorePage go only to the store
 * lookup. target is read only in the init block and is not kept as a field, so nothing after
 * construction can see it. A null target still builds an instance, but it loads with three null
 * parameter models.
 */
open class ActionHistoryAdapter(
    application: Application,
    targetAccessChangeActionTypeBitFlag: Int,
    target: TargetModel?,
    isLoadFromCache: Boolean,
    isStorePage: Boolean
) : HistoryViewModel(application) {

    /**
     * This comes from the global Koin container, not from the constructor, so a HistoryStore
     * definition that takes these parameters must be registered before the class is created, or
     * Koin's get fails during construction. HistoryStore must also be a subtype of HistoryActor,
     * because store below returns this field under that type.
     */
    private val repository: HistoryStore = GlobalContext.get().get {
        // parametersOf is positional, so the Koin definition reads these values by index. Swapping
        // isLoadFromCache and isStorePage would not be caught by the compiler, since both are
        // Boolean.
        parametersOf(targetAccessChangeActionTypeBitFlag, isLoadFromCache, isStorePage)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block sits
     * below repository, so store already returns the HistoryStore when loadHistory runs; moving it
     * above repository would lose that order.
     */
    init {
        // With a target, all three parameter models are built from target.id. Only secondApi
        // passes the id as a one-element list of numbers; the cache and delete models take the raw
        // id. Without a target, all three are null together.
        if (target != null) {
            // For example, a target whose id is 42 gives the cache model (42), the get model with
            // listOf(42L) and the delete model (42).
            loadHistory(
                ActionHistoryCacheParametersModel(target.id),
                ActionHistoryListGetApiParametersModel(listOf(target.id.toLong())),
                ActionHistoryListDeleteApiParametersModel(target.id)
            )
        } else loadHistory(
            null,
            null,
            null
        )
    }

    /**
     * This is declared after the init block, so with declaration-order initialization it is
     * assigned only after the loadHistory call in init has returned. All three comparison
     * overrides go through this one instance.
     */
    private val comparator2 = ActionHistoryModelModelsComparator()

    /**
     * This hands the Koin-provided store to HistoryViewModel as a HistoryActor. The getter returns
     * the same repository instance each time; it does not do a new lookup.
     */
    override val store: HistoryActor
        get() = repository

    /**
     * Only the old model's type is checked. The new model is cast with as, so if it is not an
     * ActionHistoryItemModel the call fails with ClassCastException instead of the message below.
     * If the old model is another HistoryItemModel subtype, a plain Throwable is thrown that names
     * its Kotlin class; this is not an Exception, so catch blocks that catch only Exception let it
     * through.
     */
    override fun areContentsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean {
        if (oldModel !is ActionHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        val oldModel2 = oldModel as ActionHistoryItemModel
        val newModel2 = newModel as ActionHistoryItemModel
        // The comparator alone decides content equality; this class adds no field checks of its
        // own.
        return comparator2.areContentsTheSame(oldModel2, newModel2)
    }

    /**
     * This passes item identity, as opposed to content equality, to comparator2. The guard, the
     * unchecked cast of newModel and the failure modes are the same as in areContentsTheSame.
     */
    override fun areItemsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean {
        if (oldModel !is ActionHistoryItemModel) {
            throw Throwable("ModelsComparator for ${oldModel::class} not found!")
        }
        val oldModel2 = oldModel as ActionHistoryItemModel
        val newModel2 = newModel as ActionHistoryItemModel
        return comparator2.areItemsTheSame(oldModel2, newModel2)
    }

    /**
     * This compares an already built list item against a fresh model. The guard tests the item's
     * class, not its model: any ClickableHistoryItem that is not a BaseHistoryItem throws, and the
     * message names the class of its model. A BaseHistoryItem whose model is not an
     * ActionHistoryItemModel passes the guard and then fails on the cast below with
     * ClassCastException.
     */
    override fun isCacheItemSame(
        cacheItem: ClickableHistoryItem,
        newModel: HistoryItemModel
    ): Boolean {
        if (cacheItem !is BaseHistoryItem) {
            throw Throwable("ModelsComparator for ${cacheItem.model::class} not found!")
        }
        // This takes the model stored in the cached item, so the comparator always compares one
        // model with another and never sees the list item itself.
        val model = (cacheItem).model
        val oldModel = model as ActionHistoryItemModel
        val newModel2 = newModel as ActionHistoryItemModel
        return comparator2.isCacheItemSame(oldModel, newModel2)
    }

    /**
     * Builds the row for one model using six holder classes: TargetActionHistoryItemHolder,
     * OfflineOnlineHistoryItem, OnlineApplicationHistoryItem, PhotoHistoryItem,
     * SubscriptionHistoryItem and AccountAccessHistoryItem. Every branch passes the model and
     * onClickListener unchanged; onOptionsClickListener reaches the row only through a handler.
     * ActionHistoryClickHandler takes parameters 0 to 29, each used once, and
     * ActionHistoryBindHandler takes 0 to 5, each once. A number is unique only together with its
     * handler class: 0 is used both by ActivatedBanned (click handler) and by NicknameChange (bind
     * handler).
     */
    override fun mapItem(
        newModel: HistoryItemModel,
        onClickListener: OnClickListener4,
        onOptionsClickListener: OnOptionsClickListener
    ): HistoryBaseItem {
        // This cast throws ClassCastException for any model that is not an ActionHistoryItemModel.
        // Branches are tested from top to bottom, so if one listed model type extends another, the
        // earlier branch wins.
        when (val model = newModel as ActionHistoryItemModel) {
            is ActivatedBannedActionHistoryItemModel -> {
                // This uses the access-restored background from the history module's R.
                // ActivatedDeleted, CanAccessClosed and OpenedIsClosed use the same background,
                // while the four access-lost branches below use
                // bg_item_history_target_access_lost.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 0
                    ),
                    R.drawable.bg_item_history_target_access_restored,
                    ActionHistoryR.drawable.ic_action_history_activated_banned
                )
            }
            is ActivatedDeletedActionHistoryItemModel -> {
                // The click parameter here is 2, not 1, because 1 belongs to OnlineInvisible
                // further down. Click parameters do not follow the order of the branches.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 2
                    ),
                    R.drawable.bg_item_history_target_access_restored,
                    ActionHistoryR.drawable.ic_action_history_activated_deleted
                )
            }
            is CanAccessClosedActionHistoryItemModel -> {
                // As in most branches here, the background comes from R and the icon from
                // ActionHistoryR. Before moving or renaming a drawable, check which module's R
                // class the branch names.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 14
                    ),
                    R.drawable.bg_item_history_target_access_restored,
                    ActionHistoryR.drawable.ic_action_history_can_access_closed
                )
            }
            is CanNotAccessClosedActionHistoryItemModel -> {
                // This is the first of four access-lost rows: CanNotAccessClosed, ClosedIsClosed,
                // DeactivatedBanned and DeactivatedDeleted. They share
                // bg_item_history_target_access_lost and differ only in icon and click parameter
                // (21, 23, 24 and 25).
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 21
                    ),
                    R.drawable.bg_item_history_target_access_lost,
                    ActionHistoryR.drawable.ic_action_history_can_not_access_closed
                )
            }
            is ClosedIsClosedActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 23
                    ),
                    R.drawable.bg_item_history_target_access_lost,
                    ActionHistoryR.drawable.ic_action_history_closed_is_closed
                )
            }
            is DeactivatedBannedActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 24
                    ),
                    R.drawable.bg_item_history_target_access_lost,
                    ActionHistoryR.drawable.ic_action_history_deactivated_banned
                )
            }
            is DeactivatedDeletedActionHistoryItemModel -> {
                // Parameter 25 is followed by 26 to 29 on the name rows below. The 22 in between
                // belongs to MaidenNameRemove, so the access-lost numbers are not contiguous.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 25
                    ),
                    R.drawable.bg_item_history_target_access_lost,
                    ActionHistoryR.drawable.ic_action_history_deactivated_deleted
                )
            }
            is FirstNameActionHistoryItemModel -> {
                // The name, nickname, screen-name and status rows all use ic_action_history_info.
                // They choose bg_item_history_info_set_edit for a set or change and
                // bg_item_history_info_remove for a removal; FirstName and LastName always get
                // set_edit.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 26
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is LastNameActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 27
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is MaidenNameSetActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 28
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is MaidenNameChangeActionHistoryItemModel -> {
                // MaidenNameChange takes click parameter 11, while the maiden-name set and remove
                // rows take 28 and 22.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 11
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is MaidenNameRemoveActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 22
                    ),
                    R.drawable.bg_item_history_info_remove,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is NicknameSetActionHistoryItemModel -> {
                // NicknameSet uses ActionHistoryClickHandler with 29. NicknameChange and
                // NicknameRemove below use ActionHistoryBindHandler with 0 and 1, so the three
                // nickname rows do not share one handler class.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 29
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is NicknameChangeActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 0
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is NicknameRemoveActionHistoryItemModel -> {
                // The bind handler continues here with 1, and the four branches after it go on
                // with 2, 3, 4 and 5.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 1
                    ),
                    R.drawable.bg_item_history_info_remove,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is OfflineOnlineApplicationOnlineActionHistoryItemModel -> {
                // OfflineOnlineHistoryItem takes a background and a trailing Int. This branch
                // passes bg_item_history_offline from R with 0; OfflineSwap below passes the alert
                // background with 1.
                return OfflineOnlineHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 2
                    ),
                    R.drawable.bg_item_history_offline,
                    0
                )
            }
            is OfflineSwapOnlineActionHistoryItemModel -> {
                // This alert background is taken from ActionHistoryR, while OnlineInvisible takes
                // bg_item_history_alert_positive from R, so the same name is resolved through two
                // different resource classes.
                return OfflineOnlineHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 3
                    ),
                    ActionHistoryR.drawable.bg_item_history_alert_positive,
                    1
                )
            }
            is OnlineOnlineApplicationOnlineActionHistoryItemModel -> {
                // OnlineApplicationHistoryItem gets no drawable or flag arguments, only the model,
                // the listener and a bind handler with 4. OnlineSwap below uses the same holder
                // with 5.
                return OnlineApplicationHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 4
                    )
                )
            }
            is OnlineSwapOnlineApplicationOnlineActionHistoryItemModel -> {
                return OnlineApplicationHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryBindHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 5
                    )
                )
            }
            is OnlineInvisibleActionHistoryItemModel -> {
                // From here on, every branch returns to ActionHistoryClickHandler. The remaining
                // click parameters are 1, 3 to 13 without 11, and 15 to 20, which fill the gaps
                // left by the branches above.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 1
                    ),
                    R.drawable.bg_item_history_alert_positive,
                    ActionHistoryR.drawable.ic_action_history_online_invisible
                )
            }
            is OpenedIsClosedActionHistoryItemModel -> {
                // OpenedIsClosed uses the access-restored background like the first three
                // branches, even though it sits apart from them in the when.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 3
                    ),
                    R.drawable.bg_item_history_target_access_restored,
                    ActionHistoryR.drawable.ic_action_history_opened_is_closed
                )
            }
            is PhotoActionHistoryItemModel -> {
                // PhotoHistoryItem takes a single drawable, the photo background from
                // ActionHistoryR, and no icon argument.
                return PhotoHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 4
                    ),
                    ActionHistoryR.drawable.bg_item_history_photo
                )
            }
            is ScreenNameSetActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 5
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is ScreenNameChangeActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 6
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is ScreenNameRemoveActionHistoryItemModel -> {
                // The screen-name rows take 5, 6 and 7 in set, change and remove order, and only
                // the remove row gets the removal background.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 7
                    ),
                    R.drawable.bg_item_history_info_remove,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is SexActionHistoryItemModel -> {
                // This is the only info row whose bg_item_history_info_set_edit comes from
                // ActionHistoryR instead of R, and the only one with its own icon,
                // ic_action_history_sex.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 8
                    ),
                    ActionHistoryR.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_sex
                )
            }
            is StatusSetActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 9
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is StatusChangeActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 10
                    ),
                    R.drawable.bg_item_history_info_set_edit,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is StatusRemoveActionHistoryItemModel -> {
                // StatusRemove takes 12. The 11 that falls between StatusChange and this row
                // belongs to MaidenNameChange.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 12
                    ),
                    R.drawable.bg_item_history_info_remove,
                    ActionHistoryR.drawable.ic_action_history_info
                )
            }
            is StatusAudioStatusAudioActionHistoryItemModel -> {
                // The two audio-status rows each have their own background and icon. Their
                // parameters, 13 and 15, skip 14, which CanAccessClosed uses.
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 13
                    ),
                    R.drawable.bg_item_history_status_audio,
                    ActionHistoryR.drawable.ic_action_history_status_audio
                )
            }
            is StatusAudioStopStatusAudioActionHistoryItemModel -> {
                return TargetActionHistoryItemHolder(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 15
                    ),
                    R.drawable.bg_item_history_status_audio_stop,
                    ActionHistoryR.drawable.ic_action_history_status_audio_stop
                )
            }
            is DisableSubscriptionActionHistoryItemModel -> {
                // The subscription rows pass a Boolean instead of drawables. It is true only for
                // EnableSubscription; Disable and Expire both pass false, so this code tells them
                // apart only by model type and click parameter (16 and 18).
                return SubscriptionHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 16
                    ),
                    false
                )
            }
            is EnableSubscriptionActionHistoryItemModel -> {
                return SubscriptionHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 17
                    ),
                    true
                )
            }
            is ExpireSubscriptionActionHistoryItemModel -> {
                return SubscriptionHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 18
                    ),
                    false
                )
            }
            is AccountAccessLostActionHistoryItemModel -> {
                // AccountAccessHistoryItem takes a Boolean and an Int. The lost row passes false
                // and 0, and the restored row below passes true and 1. The trailing commas are
                // Kotlin syntax and add no argument.
                return AccountAccessHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 19
                    ),
                    false,
                    0,
                )
            }
            is AccountAccessRestoredActionHistoryItemModel -> {
                return AccountAccessHistoryItem(
                    model,
                    onClickListener,
                    ActionHistoryClickHandler(
                        onOptionsClickListener = onOptionsClickListener,
                        type = model,
                        parameter = 20
                    ),
                    true,
                    1,
                )
            }
            else -> {
                // Any ActionHistoryItemModel subtype without a branch above ends up here. A new
                // model type needs its own branch, or mapItem throws NoWhenBranchMatchedException
                // when that model is mapped.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

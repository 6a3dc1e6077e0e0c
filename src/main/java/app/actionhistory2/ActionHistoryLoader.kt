/*
 * Turns the stored action-history rows of one cached target into display models. The loader
 * captures the optional cache parameters and a repository, and returns a suspend lambda that does
 * the work only when it is given the database queries. Inside, each row's JSON text is decoded
 * with the repository's json instance, and its creation time becomes local time and date values.
 * Its short type code is mapped to ActionHistoryTypeDatabaseModel, and a when over that enum
 * builds the matching item model. Nothing is caught, so one undecodable row, unknown code or
 * missing required field ends the whole load with an exception.
 */
package app.actionhistory2

import com.ru.notifications.vk.core.model.actionhistory.AccountAccessLostActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.AccountAccessRestoredActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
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
import actionhistory.ActionHistoryCacheParameters
import actionhistory.ActionHistoryDatabaseModelSerializer
import actionhistory.ActionHistoryTypeDatabaseModel
import database.CoreDatabaseQueries
import formatting.generateDate as formatRelativeDate
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import lastseen.lastSeenModel
import sexmodel.SexModelHelpers
import usermappers.toSexModel as sex
import timeformat.niceTimeString
import vkapplication.vkApplicationModel

// Loads the stored action history of the cached target and maps every entry to its UI model.
internal fun ActionHistoryLoader(cacheParameters: ActionHistoryCacheParametersModel?, repository: ActionHistoryRepository): suspend (CoreDatabaseQueries) -> List<ActionHistoryItemModel> {
  // The returned lambda captures cacheParameters and repository, so every call uses the same pair.
  // Each call runs the query again and builds a fresh list, and the database handle is supplied
  // per call rather than stored. When cacheParameters is null, parameters below is null, so vkUser
  // receives a null target id instead of the load being skipped.
  return { coreDatabase: CoreDatabaseQueries ->
    val parameters = cacheParameters?.let { cacheParametersModel: ActionHistoryCacheParametersModel ->
      ActionHistoryCacheParameters(cacheParametersModel.targetId)
    }
    // Rows are decoded in a first map that builds a complete intermediate list before any model is
    // built, so a decode error surfaces before any type mapping or date work happens. Both maps
    // keep order, so the result follows the row order returned by executeAsList. An empty query
    // result yields an empty list and never reaches the date or type code.
    coreDatabase.vkUser(parameters?.targetId).executeAsList().map { row ->
      repository.json.decodeFromString(ActionHistoryDatabaseModelSerializer, row.jsonString)
    }.map { item ->
      val createdDate = Instant.fromEpochMilliseconds(item.created).toLocalDateTime(TimeZone.currentSystemDefault())
      // created is read as epoch milliseconds and converted in the system's current default time
      // zone, so the same row can show a different hour after a zone change. For example, created
      // = 0 gives 1970-01-01T00:00 under UTC and 1970-01-01T03:00 in a zone three hours ahead. All
      // three values below come from this one conversion, so they always refer to the same moment.
      val niceTime = createdDate.niceTimeString()
      // Only the date part is given to the formatter imported under the alias formatRelativeDate,
      // so the time of day plays no part in niceDate.
      val niceDate = createdDate.date.formatRelativeDate()
      // The plain LocalDate is passed to every model beside the two formatted strings, so each
      // model carries both the text and the raw date value.
      val dateModel = createdDate.date
      // Stored type codes map to the database enum; unknown codes are rejected.
      val type = when (item.type) {
        "o" -> ActionHistoryTypeDatabaseModel.ONLINE
        "o_s" -> ActionHistoryTypeDatabaseModel.ONLINE_SWAP
        "o_i" -> ActionHistoryTypeDatabaseModel.ONLINE_INVISIBLE
        "of" -> ActionHistoryTypeDatabaseModel.OFFLINE
        "of_s" -> ActionHistoryTypeDatabaseModel.OFFLINE_SWAP
        "p" -> ActionHistoryTypeDatabaseModel.PHOTO
        "st_s" -> ActionHistoryTypeDatabaseModel.STATUS_SET
        "st_c" -> ActionHistoryTypeDatabaseModel.STATUS_CHANGE
        "st_r" -> ActionHistoryTypeDatabaseModel.STATUS_REMOVE
        "s_n_s" -> ActionHistoryTypeDatabaseModel.SCREEN_NAME_SET
        "s_n_c" -> ActionHistoryTypeDatabaseModel.SCREEN_NAME_CHANGE
        "s_n_r" -> ActionHistoryTypeDatabaseModel.SCREEN_NAME_REMOVE
        "f_n" -> ActionHistoryTypeDatabaseModel.FIRST_NAME
        "l_n" -> ActionHistoryTypeDatabaseModel.LAST_NAME
        "m_n_s" -> ActionHistoryTypeDatabaseModel.MAIDEN_NAME_SET
        "m_n_c" -> ActionHistoryTypeDatabaseModel.MAIDEN_NAME_CHANGE
        "m_n_r" -> ActionHistoryTypeDatabaseModel.MAIDEN_NAME_REMOVE
        "nn_s" -> ActionHistoryTypeDatabaseModel.NICKNAME_SET
        "nn_c" -> ActionHistoryTypeDatabaseModel.NICKNAME_CHANGE
        "nn_r" -> ActionHistoryTypeDatabaseModel.NICKNAME_REMOVE
        "s" -> ActionHistoryTypeDatabaseModel.SEX
        "d_b" -> ActionHistoryTypeDatabaseModel.DEACTIVATED_BANNED
        "a_b" -> ActionHistoryTypeDatabaseModel.ACTIVATED_BANNED
        "d_d" -> ActionHistoryTypeDatabaseModel.DEACTIVATED_DELETED
        "a_d" -> ActionHistoryTypeDatabaseModel.ACTIVATED_DELETED
        "st_a" -> ActionHistoryTypeDatabaseModel.STATUS_AUDIO
        "st_a_s" -> ActionHistoryTypeDatabaseModel.STATUS_AUDIO_STOP
        "c" -> ActionHistoryTypeDatabaseModel.CLOSED
        "op" -> ActionHistoryTypeDatabaseModel.OPENED
        "c_a_c" -> ActionHistoryTypeDatabaseModel.CAN_ACCESS_CLOSED
        "c_n_a_c" -> ActionHistoryTypeDatabaseModel.CAN_NOT_ACCESS_CLOSED
        "d_s" -> ActionHistoryTypeDatabaseModel.DISABLE_SUBSCRIPTION
        "e_s" -> ActionHistoryTypeDatabaseModel.ENABLE_SUBSCRIPTION
        "ex_s" -> ActionHistoryTypeDatabaseModel.EXPIRE_SUBSCRIPTION
        "acc_ac_l" -> ActionHistoryTypeDatabaseModel.ACCOUNT_ACCESS_LOST
        "acc_ac_r" -> ActionHistoryTypeDatabaseModel.ACCOUNT_ACCESS_RESTORED
        else -> throw Throwable("Unexpected ActionHistoryTypeDatabaseModel.value = " + item.type)
      }
      // This when ends the map lambda over an enum, so Kotlin requires it to be exhaustive. Adding
      // a constant to ActionHistoryTypeDatabaseModel fails compilation here until a branch exists,
      // and a new stored code also needs a line in the mapping above or it throws. Each branch's
      // last expression is the model for that entry. Every branch but the two account-access ones
      // first builds sexModel from the target fields. Constructors are called positionally, so
      // argument order must match each declaration; two layouts recur, created-first and id-first.
      when(type) {
        // ONLINE requires onlineMobile and lastSeen; `!!` throws NullPointerException when either
        // is null, and the whole load fails. onlineApplication is optional: a null stays null, and
        // only a present value is converted with vkApplicationModel. This is the created-first
        // layout, with sexModel, lastSeenModel and onlineApplication before id and isMobile just
        // before optionsVisible.
        ActionHistoryTypeDatabaseModel.ONLINE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val isMobile = item.onlineMobile!!
          val onlineApplication = item.onlineApplication?.let {
            it.vkApplicationModel()
          }
          val lastSeenModel = item.lastSeen!!.lastSeenModel()
          OnlineOnlineApplicationOnlineActionHistoryItemModel(item.created, sexModel, lastSeenModel, onlineApplication, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, isMobile, item.optionsVisible)
        }
        // ONLINE_SWAP requires the same three fields as ONLINE and passes them in the same
        // positions. Here the application is resolved before the mobile flag, which only changes
        // which failure comes first when both steps would fail.
        ActionHistoryTypeDatabaseModel.ONLINE_SWAP -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val onlineApplication = item.onlineApplication?.let {
            it.vkApplicationModel()
          }
          val isMobile = item.onlineMobile!!
          val lastSeenModel = item.lastSeen!!.lastSeenModel()
          OnlineSwapOnlineApplicationOnlineActionHistoryItemModel(item.created, sexModel, lastSeenModel, onlineApplication, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, isMobile, item.optionsVisible)
        }
        // ONLINE_INVISIBLE requires only lastSeen and takes no mobile flag or application. It uses
        // the id-first layout: sexModel follows the full name, lastSeenModel follows the subtitle,
        // and dateModel sits between niceTime and niceDate, with created near the end.
        ActionHistoryTypeDatabaseModel.ONLINE_INVISIBLE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val lastSeenModel = item.lastSeen!!.lastSeenModel()
          OnlineInvisibleActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, lastSeenModel, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // OFFLINE has the same requirements as ONLINE: onlineMobile and lastSeen must be present
        // and onlineApplication is optional. It is built with the same created-first argument
        // layout.
        ActionHistoryTypeDatabaseModel.OFFLINE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val isMobile = item.onlineMobile!!
          val onlineApplication = item.onlineApplication?.let {
            it.vkApplicationModel()
          }
          val lastSeenModel = item.lastSeen!!.lastSeenModel()
          OfflineOnlineApplicationOnlineActionHistoryItemModel(item.created, sexModel, lastSeenModel, onlineApplication, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, isMobile, item.optionsVisible)
        }
        // OFFLINE_SWAP, like ONLINE_INVISIBLE, requires only lastSeen and uses the id-first layout
        // with no mobile flag or application.
        ActionHistoryTypeDatabaseModel.OFFLINE_SWAP -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val lastSeenModel = item.lastSeen!!.lastSeenModel()
          OfflineSwapOnlineActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, lastSeenModel, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // newPhoto is read without `!!`, unlike the status and name branches, so it reaches the
        // model as stored with no presence check here.
        ActionHistoryTypeDatabaseModel.PHOTO -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val newPhoto = item.newPhoto
          PhotoActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, newPhoto, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // The set, change and remove groups for status, screen name, maiden name and nickname all
        // follow one rule. Set requires only the new value, change requires the old and the new,
        // and remove requires only the old value, and any required value that is absent throws.
        // STATUS_SET therefore reads newStatus and never status.
        ActionHistoryTypeDatabaseModel.STATUS_SET -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val newStatus = item.newStatus!!
          StatusSetActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, newStatus, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // STATUS_CHANGE requires both status and newStatus, passed old then new right after the
        // subtitle.
        ActionHistoryTypeDatabaseModel.STATUS_CHANGE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val status = item.status!!
          val newStatus = item.newStatus!!
          StatusChangeActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, status, newStatus, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // STATUS_REMOVE requires only the old status, passed in the same position where STATUS_SET
        // passes the new one.
        ActionHistoryTypeDatabaseModel.STATUS_REMOVE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val status = item.status!!
          StatusRemoveActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, status, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // STATUS_AUDIO requires all five of audioId, audioOwnerId, audioTitle, audioArtist and
        // audioFormatted, so a single missing one throws. These are separate from the audio link
        // and title-formatted fields passed later, which every branch forwards without checks.
        ActionHistoryTypeDatabaseModel.STATUS_AUDIO -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val audioId = item.audioId!!
          val audioOwnerId = item.audioOwnerId!!
          val audioTitle = item.audioTitle!!
          val audioArtist = item.audioArtist!!
          val statusAudio = item.audioFormatted!!
          StatusAudioStatusAudioActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, audioId, audioOwnerId, audioTitle, audioArtist, statusAudio, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // STATUS_AUDIO_STOP reads the same five required fields as STATUS_AUDIO in the same
        // positions and differs only in the model class, so a change to the audio fields applies
        // to both branches.
        ActionHistoryTypeDatabaseModel.STATUS_AUDIO_STOP -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val audioId = item.audioId!!
          val audioOwnerId = item.audioOwnerId!!
          val audioTitle = item.audioTitle!!
          val audioArtist = item.audioArtist!!
          val statusAudio = item.audioFormatted!!
          StatusAudioStopStatusAudioActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, audioId, audioOwnerId, audioTitle, audioArtist, statusAudio, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // SCREEN_NAME_SET requires only newScreenName, following the set rule given at STATUS_SET.
        ActionHistoryTypeDatabaseModel.SCREEN_NAME_SET -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val newScreenName = item.newScreenName!!
          ScreenNameSetActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, newScreenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // SCREEN_NAME_CHANGE requires the old screenName and newScreenName, passed in that order
        // after the subtitle.
        ActionHistoryTypeDatabaseModel.SCREEN_NAME_CHANGE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val screenName = item.screenName!!
          val newScreenName = item.newScreenName!!
          ScreenNameChangeActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, screenName, newScreenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // SCREEN_NAME_REMOVE requires only the old screenName.
        ActionHistoryTypeDatabaseModel.SCREEN_NAME_REMOVE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val screenName = item.screenName!!
          ScreenNameRemoveActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, screenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // FIRST_NAME has no set or remove variant, so every entry requires both firstName and
        // newFirstName, passed old then new.
        ActionHistoryTypeDatabaseModel.FIRST_NAME -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val firstName = item.firstName!!
          val newFirstName = item.newFirstName!!
          FirstNameActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, firstName, newFirstName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // LAST_NAME mirrors FIRST_NAME with lastName and newLastName, both required and passed old
        // then new.
        ActionHistoryTypeDatabaseModel.LAST_NAME -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val lastName = item.lastName!!
          val newLastName = item.newLastName!!
          LastNameActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, lastName, newLastName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // MAIDEN_NAME_SET requires only newMaidenName.
        ActionHistoryTypeDatabaseModel.MAIDEN_NAME_SET -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val newMaidenName = item.newMaidenName!!
          MaidenNameSetActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, newMaidenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // MAIDEN_NAME_CHANGE requires maidenName and newMaidenName, passed old then new.
        ActionHistoryTypeDatabaseModel.MAIDEN_NAME_CHANGE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val maidenName = item.maidenName!!
          val newMaidenName = item.newMaidenName!!
          MaidenNameChangeActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, maidenName, newMaidenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // MAIDEN_NAME_REMOVE requires only the old maidenName.
        ActionHistoryTypeDatabaseModel.MAIDEN_NAME_REMOVE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val maidenName = item.maidenName!!
          MaidenNameRemoveActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, maidenName, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // NICKNAME_SET reads newNickname even though the local is named nickname. That new value
        // fills the model's single name position.
        ActionHistoryTypeDatabaseModel.NICKNAME_SET -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val nickname = item.newNickname!!
          NicknameSetActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, nickname, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // NICKNAME_CHANGE requires nickname and newNickname, passed old then new.
        ActionHistoryTypeDatabaseModel.NICKNAME_CHANGE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val nickname = item.nickname!!
          val newNickname = item.newNickname!!
          NicknameChangeActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, nickname, newNickname, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // NICKNAME_REMOVE requires only the old nickname.
        ActionHistoryTypeDatabaseModel.NICKNAME_REMOVE -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val nickname = item.nickname!!
          NicknameRemoveActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, nickname, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // SEX requires newSex, which is converted with the function imported from usermappers
        // under the alias sex. The result, held in oldSexModel, goes after the subtitle. sexModel,
        // built from targetSex, is passed after the full name as in the other id-first branches,
        // so the model receives both values.
        ActionHistoryTypeDatabaseModel.SEX -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          val oldSexModel = item.newSex!!.sex()
          SexActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, oldSexModel, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // DEACTIVATED_BANNED carries no type-specific data and needs nothing beyond the shared
        // fields. It uses the created-first layout, where dateModel comes after the links and just
        // before optionsVisible.
        ActionHistoryTypeDatabaseModel.DEACTIVATED_BANNED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          DeactivatedBannedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // ACTIVATED_BANNED passes exactly the same arguments as DEACTIVATED_BANNED, so only the
        // model class distinguishes the two.
        ActionHistoryTypeDatabaseModel.ACTIVATED_BANNED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          ActivatedBannedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // DEACTIVATED_DELETED uses the same created-first layout with no extra fields.
        ActionHistoryTypeDatabaseModel.DEACTIVATED_DELETED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          DeactivatedDeletedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // ACTIVATED_DELETED matches DEACTIVATED_DELETED argument for argument, and only the class
        // differs.
        ActionHistoryTypeDatabaseModel.ACTIVATED_DELETED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          ActivatedDeletedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // CLOSED and OPENED both use the created-first layout with no extra fields, so the stored
        // type code alone decides which class is built.
        ActionHistoryTypeDatabaseModel.CLOSED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          ClosedIsClosedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // OPENED builds OpenedIsClosedActionHistoryItemModel from the same arguments as CLOSED.
        ActionHistoryTypeDatabaseModel.OPENED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          OpenedIsClosedActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // CAN_ACCESS_CLOSED uses the id-first layout, so dateModel goes between niceTime and
        // niceDate and created near the end. This differs from the created-first CLOSED and OPENED
        // calls just above.
        ActionHistoryTypeDatabaseModel.CAN_ACCESS_CLOSED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          CanAccessClosedActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // CAN_NOT_ACCESS_CLOSED passes the same id-first arguments as CAN_ACCESS_CLOSED, with no
        // extra fields.
        ActionHistoryTypeDatabaseModel.CAN_NOT_ACCESS_CLOSED -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          CanNotAccessClosedActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // DISABLE_SUBSCRIPTION uses the created-first layout, while ENABLE_SUBSCRIPTION and
        // EXPIRE_SUBSCRIPTION below use id-first. All three pass the same values, so moving
        // arguments between these calls requires reordering them.
        ActionHistoryTypeDatabaseModel.DISABLE_SUBSCRIPTION -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          DisableSubscriptionActionHistoryItemModel(item.created, sexModel, item.id, item.targetId, item.targetVkId, item.targetFullName, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, dateModel, item.optionsVisible)
        }
        // ENABLE_SUBSCRIPTION uses the id-first layout with no extra fields.
        ActionHistoryTypeDatabaseModel.ENABLE_SUBSCRIPTION -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          EnableSubscriptionActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // EXPIRE_SUBSCRIPTION passes the same id-first arguments as ENABLE_SUBSCRIPTION.
        ActionHistoryTypeDatabaseModel.EXPIRE_SUBSCRIPTION -> {
          val sexModel = SexModelHelpers.createSexModel(item.targetId, item.targetVkId, item.targetFullName, item.targetSex, item.targetSex)
          ExpireSubscriptionActionHistoryItemModel(item.id, item.targetId, item.targetVkId, item.targetFullName, sexModel, item.targetPhoto, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // ACCOUNT_ACCESS_LOST builds no sexModel and passes none of the target id, vk id, full
        // name or photo. The model gets only the entry id, the formatted texts, the time values,
        // the links, created and optionsVisible, so it does not read the stored target fields at
        // all.
        ActionHistoryTypeDatabaseModel.ACCOUNT_ACCESS_LOST -> {
          AccountAccessLostActionHistoryItemModel(item.id, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
        // ACCOUNT_ACCESS_RESTORED takes the same reduced argument list as ACCOUNT_ACCESS_LOST, and
        // these two are the only branches built without sexModel.
        ActionHistoryTypeDatabaseModel.ACCOUNT_ACCESS_RESTORED -> {
          AccountAccessRestoredActionHistoryItemModel(item.id, item.titleFormatted, item.subtitleFormatted, niceTime, dateModel, niceDate, item.targetVkUserLink, item.vkApplicationGroupLink, item.audioTitleFormatted, item.audioLink, item.audioOwnerGroupLink, item.audioOwnerUserLink, item.created, item.optionsVisible)
        }
      }
    }
  }
}

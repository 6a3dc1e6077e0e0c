/*
 * Reads cached group-history rows from the database and turns each one into the matching typed
 * history item for display. The mapper is itself a suspend function over CoreDatabaseQueries, so
 * it can be handed to code that supplies the queries. Its invoke runs getItems, which filters rows
 * by the optional cached target id and decodes each row's JSON into a GroupHistoryDatabaseModel.
 * getItems then formats the row's timestamp in the device time zone and picks one of thirteen item
 * classes from the row's short type key. The private extension getters at the bottom rename the
 * stored row's short fields and decide which of them must be non-null.
 */
package app.actionhistory2

import app.common.view.AppUtils
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AccountAccessRestoredGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.AddPageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.DisableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.EnableSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.ExpireSubscriptionGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveEventEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemoveGroupEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.RemovePageEventGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessLostGroupHistoryItemModel
import com.ru.notifications.vk.core.model.grouphistory.TargetAccessRestoredGroupHistoryItemModel
import database.CoreDatabaseQueries
import hi.GroupHistoryCacheParameters
import hi.GroupHistoryDatabaseModel
import hi.GroupHistoryDatabaseModelSerializer
import database.grouphistory.GroupHistoryTypeDatabaseModel
import installations.Helpers
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.niceTimeString

/**
 * Holds no mutable state. cacheParameters fixes the target filter for every call, and storage
 * supplies the Json instance used to decode rows, so one instance can be invoked repeatedly and
 * builds a new list each time. Because the class implements the suspend function type, an instance
 * can be passed anywhere a suspend (CoreDatabaseQueries) -> List<GroupHistoryItemModel> block is
 * expected.
 */
class GroupHistoryItemsMapper constructor(
    private val cacheParameters: GroupHistoryCacheParametersModel?,
    private val storage: GroupHistoryCacheStore
) : suspend (CoreDatabaseQueries) -> List<GroupHistoryItemModel> {

    // The block DatabaseProvider.runWithRetry runs with the database's queries.
    override suspend fun invoke(queries: CoreDatabaseQueries): List<GroupHistoryItemModel> = queries.getItems()

    /**
     * A member extension, so it can only be called inside this class or in a scope that has the
     * mapper as receiver. It combines the receiver's generated query with the mapper's fields. The
     * result keeps the order in which the query returns rows, because both map steps preserve
     * order. It also has the same size as the query result: no row is skipped, so one row that
     * fails to decode or convert fails the whole call.
     */
    suspend fun CoreDatabaseQueries.getItems(): List<GroupHistoryItemModel> {
        // Without cache parameters, hiParams is null and the query below receives a null targetId.
        // With them, only targetId is carried over into the database-side parameters object.
        val hiParams = cacheParameters?.let {
            GroupHistoryCacheParameters(
                targetId = it.targetId
            )
        }
        // executeAsList runs the query once and loads every matching row into memory before any
        // decoding starts.
        return getGroupHistoryItems(
            targetId = hiParams?.targetId,
        ).executeAsList()
            .map {
                // Each row stores its whole record as JSON in jsonString. Decoding with the
                // storage's Json and GroupHistoryDatabaseModelSerializer throws on JSON the
                // serializer cannot read, and that exception ends the whole mapping.
                storage.json.decodeFromString(
                    string = it.jsonString,
                    deserializer = GroupHistoryDatabaseModelSerializer
                )
            }
            .map { dbItem ->
                dbItem.run {
                    // The timestamp is read as milliseconds since the Unix epoch; for example, 0
                    // becomes 1970-01-01T00:00Z.
                    val instant = Instant.fromEpochMilliseconds(timestamp)
                    // The local date and time depend on the device's time zone at the moment of
                    // mapping. The instant 0 gives 1970-01-01T00:00 in UTC but 1970-01-01T03:00 in
                    // a UTC+3 zone, so the same row can fall on different days, and in different
                    // relative-date groups, on different devices.
                    val dateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

                    // These values are computed once per row, before the type is known, and every
                    // branch below reuses them as timeFormatted, dateFormatted and date.
                    val formattedTime = dateTime.niceTimeString()
                    // formatRelativeDate receives only the date part, so two rows on the same
                    // local day get the same dateFormatted whatever their time of day.
                    val relativeDate = AppUtils.formatRelativeDate(dateTime.date)
                    // dateStamp is the same LocalDate given to formatRelativeDate, so an item's
                    // date and dateFormatted always describe the same day.
                    val dateStamp = dateTime.date

                    // The stored type is a short string key
                    val historyType = when (type) {
                        "a_g" -> GroupHistoryTypeDatabaseModel.ADD_GROUP
                        "a_p" -> GroupHistoryTypeDatabaseModel.ADD_PAGE
                        "a_e" -> GroupHistoryTypeDatabaseModel.ADD_EVENT
                        "r_g" -> GroupHistoryTypeDatabaseModel.REMOVE_GROUP
                        "r_p" -> GroupHistoryTypeDatabaseModel.REMOVE_PAGE
                        "r_e" -> GroupHistoryTypeDatabaseModel.REMOVE_EVENT
                        "d_s" -> GroupHistoryTypeDatabaseModel.DISABLE_SUBSCRIPTION
                        "e_s" -> GroupHistoryTypeDatabaseModel.ENABLE_SUBSCRIPTION
                        "ex_s" -> GroupHistoryTypeDatabaseModel.EXPIRE_SUBSCRIPTION
                        "acc_ac_l" -> GroupHistoryTypeDatabaseModel.ACCOUNT_ACCESS_LOST
                        "acc_ac_r" -> GroupHistoryTypeDatabaseModel.ACCOUNT_ACCESS_RESTORED
                        "t_ac_l" -> GroupHistoryTypeDatabaseModel.TARGET_ACCESS_LOST
                        "t_ac_r" -> GroupHistoryTypeDatabaseModel.TARGET_ACCESS_RESTORED
                        else -> throw Throwable("Unexpected GroupHistoryTypeDatabaseModel.value = $type")
                    }

                    // This when is the value of the run block, and so of the map lambda, so it
                    // must cover every GroupHistoryTypeDatabaseModel constant. Adding a constant
                    // means adding a branch here and a key in the string mapping above; otherwise
                    // the new key still falls into the throwing else. That else throws a plain
                    // Throwable rather than an Exception, so a caller that catches only Exception
                    // does not catch it.
                    when (historyType) {
                        // Group rows must carry groupVkId, groupTitle and groupIsClosed. Each is
                        // read with !!, so a null one throws NullPointerException and fails the
                        // whole list. groupScreenName and groupPhoto may stay null.
                        GroupHistoryTypeDatabaseModel.ADD_GROUP -> {
                            // Every branch that shows a target builds targetSex the same way, from
                            // the row's target getters. Those getters apply !! to the stored
                            // fields, so rows of this type must have targetId, targetVkId,
                            // targetFullName and targetLnom set.
                            AddGroupEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,
                                groupIsClosed = this.groupIsClosed!!.toGroupIsClosedModel(),

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Page rows need groupVkId and groupTitle to be non-null but never read
                        // groupIsClosed, so a null closed flag is accepted here, unlike in the
                        // group and event branches. This item class takes the creation time under
                        // the parameter name timestamp rather than created.
                        GroupHistoryTypeDatabaseModel.ADD_PAGE -> {
                            AddPageEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                timestamp = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                isRead = optionsVisible,
                            )
                        }
                        // Same field requirements as ADD_GROUP, including a non-null groupIsClosed
                        // converted through toGroupIsClosedModel.
                        GroupHistoryTypeDatabaseModel.ADD_EVENT -> {
                            AddEventEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,
                                groupIsClosed = this.groupIsClosed!!.toGroupIsClosedModel(),

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Mirrors ADD_GROUP field for field, with the same three required group
                        // fields.
                        GroupHistoryTypeDatabaseModel.REMOVE_GROUP -> {
                            RemoveGroupEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,
                                groupIsClosed = this.groupIsClosed!!.toGroupIsClosedModel(),

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Like ADD_PAGE, this branch needs groupVkId and groupTitle but does not
                        // read groupIsClosed.
                        GroupHistoryTypeDatabaseModel.REMOVE_PAGE -> {
                            RemovePageEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Mirrors ADD_EVENT: groupVkId, groupTitle and groupIsClosed are all
                        // required.
                        GroupHistoryTypeDatabaseModel.REMOVE_EVENT -> {
                            RemoveEventEventGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,
                                groupVkId = this.groupVkId!!,
                                groupScreenName = this.groupScreenName,
                                groupTitle = this.groupTitle!!,
                                groupPhoto = this.groupPhoto,
                                groupIsClosed = this.groupIsClosed!!.toGroupIsClosedModel(),

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // The three subscription types read no group fields, so rows of these
                        // types may have every group column null. They still require the four
                        // asserted target fields. Like the ADD_PAGE item, this class takes the
                        // time under the name timestamp.
                        GroupHistoryTypeDatabaseModel.DISABLE_SUBSCRIPTION -> {
                            DisableSubscriptionGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                timestamp = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Same fields as DISABLE_SUBSCRIPTION, but the time goes to the created
                        // parameter.
                        GroupHistoryTypeDatabaseModel.ENABLE_SUBSCRIPTION -> {
                            EnableSubscriptionGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Takes exactly the same fields as ENABLE_SUBSCRIPTION.
                        GroupHistoryTypeDatabaseModel.EXPIRE_SUBSCRIPTION -> {
                            ExpireSubscriptionGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // The two account-level types read neither target nor group fields, so the
                        // non-null assertions in the target getters are never reached. Rows of
                        // these types may therefore lack every target and group value.
                        GroupHistoryTypeDatabaseModel.ACCOUNT_ACCESS_LOST -> {
                            AccountAccessLostGroupHistoryItemModel(
                                id = this.id,

                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Takes the same fields as ACCOUNT_ACCESS_LOST.
                        GroupHistoryTypeDatabaseModel.ACCOUNT_ACCESS_RESTORED -> {
                            AccountAccessRestoredGroupHistoryItemModel(
                                id = this.id,

                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Target-access items keep the four required target fields and the
                        // optional photo, but read no group fields.
                        GroupHistoryTypeDatabaseModel.TARGET_ACCESS_LOST -> {
                            TargetAccessLostGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                        // Takes the same fields as TARGET_ACCESS_LOST.
                        GroupHistoryTypeDatabaseModel.TARGET_ACCESS_RESTORED -> {
                            TargetAccessRestoredGroupHistoryItemModel(
                                id = this.id,

                                targetId = this.targetId,
                                targetVkId = this.targetVkId,
                                targetFullName = this.targetFullName,
                                targetSex = Helpers.createSexModel(
                                    targetId, targetVkId, targetFullName,
                                    targetLnom,
                                    targetLnom
                                ),
                                targetPhoto = this.targetPhoto,
                                titleFormatted = this.titleFormatted,
                                subtitleFormatted = this.subtitleFormatted,

                                timeFormatted = formattedTime,
                                date = dateStamp,
                                dateFormatted = relativeDate,
                                created = timestamp,
                                targetVkUserLink = targetVkUserLink,
                                targetVkGroupLink = targetVkGroupLink,
                                optionsVisible = optionsVisible,
                            )
                        }
                    }
                }
            }
    }
}

// The stored row's fields under the names the mapping above reads them by.
private val GroupHistoryDatabaseModel.type: String get() = ty
/**
 * The value is used as epoch milliseconds, both for the displayed time and as the item's raw
 * created or timestamp value.
 */
private val GroupHistoryDatabaseModel.timestamp: Long get() = c
/**
 * These four target getters assert non-null with !!, and the assertion runs only when a branch
 * reads them. So only item types that include target data require these fields, and a missing one
 * there throws NullPointerException.
 */
private val GroupHistoryDatabaseModel.targetId: String get() = tId!!
private val GroupHistoryDatabaseModel.targetVkId: String get() = tVkId!!
private val GroupHistoryDatabaseModel.targetFullName: String get() = tFun!!
private val GroupHistoryDatabaseModel.targetLnom: String get() = tS!!
/**
 * From here on the getters stay nullable. The photo passes through as null, while each branch
 * decides which group fields to assert.
 */
private val GroupHistoryDatabaseModel.targetPhoto: String? get() = tP
private val GroupHistoryDatabaseModel.groupVkId: String? get() = grVkId
private val GroupHistoryDatabaseModel.groupScreenName: String? get() = grSn
private val GroupHistoryDatabaseModel.groupTitle: String? get() = grTi
private val GroupHistoryDatabaseModel.groupPhoto: String? get() = grP
private val GroupHistoryDatabaseModel.groupIsClosed: String? get() = grIc

/**
 * Shorthand that lets each branch chain the conversion after the !! on groupIsClosed; the
 * conversion itself is done by AppUtils.toGroupIsClosedModel.
 */
private fun String.toGroupIsClosedModel() = AppUtils.toGroupIsClosedModel(this)

/*
 * Turns the server's history records into SolroToItemModels, keeping one item per record in the
 * same order. Each record's epoch-millisecond time is first turned into a local date-time, a time
 * string and a relative date. A when on the record's type then builds that type's item. Friend
 * events get a Russian sentence whose verb agrees with the acting user's sex, plus a profile
 * address and the friend's fields. Subscription and access events get fixed texts instead.
 */
package app.ads3

import app.apimapping.ApiMappers
import app.common.view.AppUtils
import app.lanneria.AccountAccessLostSolroTo
import app.lanneria.AccountAccessRestoredSolroTo
import app.lanneria.AddSolroToApiModel
import app.lanneria.AddHiddenSolroToApiModel
import app.lanneria.SolroToApiModel
import app.lanneria.DisableSubscriptionSolroToApiModel
import app.lanneria.EnableSubscriptionSolroToApiModel
import app.lanneria.ExpireSubscriptionSolroToApiModel
import app.lanneria.HideSolroToApiModel
import app.lanneria.RemoveSolroToApiModel
import app.lanneria.ShowSolroToApiModel
import app.lanneria.TargetAccessLostSolroToApiModel
import app.lanneria.TargetAccessRestoredHistory
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AddHiddenEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.DisableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.EnableSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ExpireSubscriptionSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel
import com.ru.notifications.vk.core.model.solroto.HideEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.RemoveEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.ShowEventSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.TargetAccessRestoredSolroToItemModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.niceTimeString

/**
 * The time is read in the device's current zone, so the shown day can differ between devices: a
 * record at 23:30 UTC falls on the next day in a zone three hours ahead. Every branch fills its
 * model's constructor by position, so each argument order must follow that model's constructor
 * exactly.
 */
fun List<SolroToApiModel>.buildSolroToItems(): List<SolroToItemModel> = map { solroTo ->
    val timestamp = Instant.fromEpochMilliseconds(solroTo.getTimeMillis()).toLocalDateTime(TimeZone.currentSystemDefault())

    // eta comes from niceTimeString on the full date-time, and formatted comes from
    // AppUtils.formatRelativeDate on the date alone. Both are computed once per record, before the
    // when, and are passed to every branch.
    val eta = timestamp.niceTimeString()
    val formatted = AppUtils.formatRelativeDate(timestamp.date)

    // This when is the lambda's value and has no else branch, so it must cover every
    // SolroToApiModel subtype. A new record type will not compile until it gets a branch here.
    when (solroTo) {
        is AddSolroToApiModel -> {
            // Both sexes go through ApiMappers.toSexModel. The target's sex picks the verb form
            // below, and the friend's sex is only stored on the item.
            val targetSex = ApiMappers.toSexModel(solroTo.targetSex)
            val friendSex = ApiMappers.toSexModel(solroTo.friendSex)
            // The address is a fixed profile prefix followed by friendVkId as text. String
            // concatenation never yields null, so the last constructor argument, url != null ||
            // friendVkId != null, is true for this branch and for every friend event below.
            val url = "https://vk.ru/id" + solroTo.friendVkId
            val friendVkId = solroTo.friendVkId
            // Ordinal 1 is the female form
            val action = when (targetSex.ordinal) {
                // Only ordinal 1 gets the feminine form. Every other sex value, including one that
                // toSexModel could not match, gets the masculine form.
                1 -> "Добавила"
                else -> "Добавил"
            }
            // The seventh argument repeats targetFullName as the item's title, and the eighth is
            // the sentence: verb, fixed phrase, then the friend's name in single quotes. For
            // example, a target of ordinal 1 and a friend named X give "Добавила в список друзей
            // пользователя 'X'.". The sixteenth slot is null; the address goes in the seventeenth,
            // followed by friendVkId.
            AddEventSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                targetSex,
                solroTo.targetPhoto,
                solroTo.targetFullName,
                action + " в список друзей пользователя '" + solroTo.friendFullName + "'.",
                solroTo.friendVkId,
                solroTo.friendFullName,
                friendSex,
                solroTo.friendPhoto,
                eta,
                timestamp.date,
                formatted,
                null,
                url,
                friendVkId,
                solroTo.created,
                url != null || friendVkId != null
            )
        }

        is AddHiddenSolroToApiModel -> {
            val targetSex = ApiMappers.toSexModel(solroTo.targetSex)
            val friendSex = ApiMappers.toSexModel(solroTo.friendSex)
            val url = "https://vk.ru/id" + solroTo.friendVkId
            val friendVkId = solroTo.friendVkId
            // Here the verb agrees with friendSex rather than targetSex, because the friend is the
            // one who hid. For the same reason, the title is the friend's name and the quoted name
            // is the target's.
            val action = when (friendSex.ordinal) {
                1 -> "Скрыла"
                else -> "Скрыл"
            }
            // Same argument layout as the add item, except that the seventh argument is
            // friendFullName and the sentence names the observed target.
            AddHiddenEventSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                targetSex,
                solroTo.targetPhoto,
                solroTo.friendFullName,
                action + " из списка друзей наблюдаемого пользователя '" + solroTo.targetFullName +
                    "' после добавления.",
                solroTo.friendVkId,
                solroTo.friendFullName,
                friendSex,
                solroTo.friendPhoto,
                eta,
                timestamp.date,
                formatted,
                null,
                url,
                friendVkId,
                solroTo.created,
                url != null || friendVkId != null
            )
        }

        is RemoveSolroToApiModel -> {
            val targetSex = ApiMappers.toSexModel(solroTo.targetSex)
            val friendSex = ApiMappers.toSexModel(solroTo.friendSex)
            val url = "https://vk.ru/id" + solroTo.friendVkId
            val friendVkId = solroTo.friendVkId
            // Removal uses the target's sex, like the add event. Only the verb and the phrase "из
            // списка" differ from the add sentence.
            val action = when (targetSex.ordinal) {
                1 -> "Удалила"
                else -> "Удалил"
            }
            // Same positional layout as the add item: title, sentence, friend fields, time values,
            // a null, address, friendVkId, created, then the flag.
            RemoveEventSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                targetSex,
                solroTo.targetPhoto,
                solroTo.targetFullName,
                action + " из списка друзей пользователя '" + solroTo.friendFullName + "'.",
                solroTo.friendVkId,
                solroTo.friendFullName,
                friendSex,
                solroTo.friendPhoto,
                eta,
                timestamp.date,
                formatted,
                null,
                url,
                friendVkId,
                solroTo.created,
                url != null || friendVkId != null
            )
        }

        is HideSolroToApiModel -> {
            val targetSex = ApiMappers.toSexModel(solroTo.targetSex)
            val friendSex = ApiMappers.toSexModel(solroTo.friendSex)
            val url = "https://vk.ru/id" + solroTo.friendVkId
            val friendVkId = solroTo.friendVkId
            // The hide sentence is the removal sentence with another verb, so the two events can
            // only be told apart by their verb and their item type.
            val action = when (targetSex.ordinal) {
                1 -> "Скрыла"
                else -> "Скрыл"
            }
            // Positional layout identical to the remove item above.
            HideEventSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                targetSex,
                solroTo.targetPhoto,
                solroTo.targetFullName,
                action + " из списка друзей пользователя '" + solroTo.friendFullName + "'.",
                solroTo.friendVkId,
                solroTo.friendFullName,
                friendSex,
                solroTo.friendPhoto,
                eta,
                timestamp.date,
                formatted,
                null,
                url,
                friendVkId,
                solroTo.created,
                url != null || friendVkId != null
            )
        }

        is ShowSolroToApiModel -> {
            val targetSex = ApiMappers.toSexModel(solroTo.targetSex)
            val friendSex = ApiMappers.toSexModel(solroTo.friendSex)
            val url = "https://vk.ru/id" + solroTo.friendVkId
            val friendVkId = solroTo.friendVkId
            val action = when (targetSex.ordinal) {
                // The show verb pairs with "в списке" (in the list) rather than "в список" (into
                // the list) used by the add event.
                1 -> "Показала"
                else -> "Показал"
            }
            // This constructor has its own order: created first, then both sexes, then the ids and
            // names, with timestamp.date near the end. Copying another branch's argument list here
            // would put values into the wrong slots.
            ShowEventSolroToItemModel(
                solroTo.created,
                targetSex,
                friendSex,
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                solroTo.targetPhoto,
                solroTo.targetFullName,
                action + " в списке друзей пользователя '" + solroTo.friendFullName + "'.",
                solroTo.friendVkId,
                solroTo.friendFullName,
                solroTo.friendPhoto,
                eta,
                formatted,
                null,
                url,
                friendVkId,
                timestamp.date,
                url != null || friendVkId != null
            )
        }

        is DisableSubscriptionSolroToApiModel ->
            DisableSubscriptionSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                ApiMappers.toSexModel(solroTo.targetSex),
                solroTo.targetPhoto,
                solroTo.targetFullName,
                "Подписка выключена.",
                eta,
                timestamp.date,
                formatted,
                null,
                null,
                null,
                solroTo.created,
                false
            )

        is EnableSubscriptionSolroToApiModel ->
            EnableSubscriptionSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                ApiMappers.toSexModel(solroTo.targetSex),
                solroTo.targetPhoto,
                solroTo.targetFullName,
                "Подписка включена.",
                eta,
                timestamp.date,
                formatted,
                null,
                null,
                null,
                solroTo.created,
                false
            )

        is ExpireSubscriptionSolroToApiModel ->
            ExpireSubscriptionSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                ApiMappers.toSexModel(solroTo.targetSex),
                solroTo.targetPhoto,
                solroTo.targetFullName,
                "Подписка истекла. Необходимо БЕСПЛАТНО пополнить баланс.",
                eta,
                timestamp.date,
                formatted,
                null,
                null,
                null,
                solroTo.created,
                false
            )

        is TargetAccessLostSolroToApiModel -> {
            // Access events link to the observed user's own page, so the address is built from
            // targetVkId rather than friendVkId.
            val url = "https://vk.ru/id" + solroTo.targetVkId
            // The address goes in the twelfth argument, and the two slots after it are null. Since
            // url is never null, the final flag is true.
            TargetAccessLostSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                ApiMappers.toSexModel(solroTo.targetSex),
                solroTo.targetPhoto,
                solroTo.targetFullName,
                "Нет доступа к странице. Страница закрыта, или закрыта для тебя, или надо предоставить доступ к твоей странице. Наблюдение будет продолжено после получения доступа.",
                eta,
                timestamp.date,
                formatted,
                url,
                null,
                null,
                solroTo.created,
                url != null
            )
        }

        is TargetAccessRestoredHistory -> {
            // Built exactly like the access-lost address; only the item type and its message
            // differ.
            val url = "https://vk.ru/id" + solroTo.targetVkId
            // Same positional layout as the access-lost item, so the address again sits twelfth
            // and the final flag is true.
            TargetAccessRestoredSolroToItemModel(
                solroTo.id,
                solroTo.targetId,
                solroTo.targetVkId,
                solroTo.targetFullName,
                ApiMappers.toSexModel(solroTo.targetSex),
                solroTo.targetPhoto,
                solroTo.targetFullName,
                "Получен доступ к странице. Наблюдение будет продолжено.",
                eta,
                timestamp.date,
                formatted,
                url,
                null,
                null,
                solroTo.created,
                url != null
            )
        }

        is AccountAccessLostSolroTo ->
            AccountAccessLostSolroToItemModel(
                solroTo.id,
                "Нет доступа к твоей странице.",
                "Наблюдение будет продолжено после предоставления доступа.",
                eta,
                timestamp.date,
                formatted,
                null,
                null,
                null,
                solroTo.created,
                false
            )

        is AccountAccessRestoredSolroTo ->
            AccountAccessRestoredSolroToItemModel(
                solroTo.id,
                "Получен доступ к твоей странице.",
                "Наблюдение будет продолжено.",
                eta,
                timestamp.date,
                formatted,
                null,
                null,
                null,
                solroTo.created,
                false
            )
    }
}

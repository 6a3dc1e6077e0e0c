package app.targets2

import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * The rows of the target details: a header and its value for each piece of the target's data
 * that is known.
 */
fun TargetModel.toTalreLorItems(): List<TalreLorItemModel> = buildList {
    fun row(header: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            add(HeaderTalreLorItemModel(header))
            add(ValueTalreLorItemModel(value))
        }
    }
    row("Имя", fullName)
    row("Адрес", screenNameOrId)
    row("Идентификатор", vkId)
    row("Девичья фамилия", maidenName)
    row("Никнейм", nickname)
    row("Статус", statusFormatted)
    row("В сети", onlineFormatted ?: online?.name)
    row("Последний визит", lastSeenFormatted ?: lastSeen?.platform?.name)
    row("Страница", deactivated?.name)
}

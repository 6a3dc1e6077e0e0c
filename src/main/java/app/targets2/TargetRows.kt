package app.targets2

import android.content.Context
import com.ru.notifications.vk.R
import com.ru.notifications.vk.core.model.talrelor.HeaderTalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.TalreLorItemModel
import com.ru.notifications.vk.core.model.talrelor.ValueTalreLorItemModel
import com.ru.notifications.vk.core.model.target.TargetModel
import lastseen.formatted
import org.koin.core.context.GlobalContext

/**
 * The rows of the target details: a header and its value for each piece of the target's data
 * that is known; headers and the online, last-seen and page texts come from resources.
 */
fun TargetModel.toTalreLorItems(): List<TalreLorItemModel> = buildList {
    val resources = GlobalContext.get().get<Context>().resources
    fun row(header: Int, value: String?) {
        if (!value.isNullOrEmpty()) {
            add(HeaderTalreLorItemModel(resources.getString(header)))
            add(ValueTalreLorItemModel(value))
        }
    }
    row(R.string.target_row_name, fullName)
    row(R.string.target_row_address, screenNameOrId)
    row(R.string.target_row_id, vkId)
    row(R.string.target_row_maiden_name, maidenName)
    row(R.string.target_row_nickname, nickname)
    row(R.string.target_row_status, statusFormatted)
    row(R.string.target_row_online, onlineFormatted ?: online?.formatted(resources))
    row(R.string.target_row_last_seen, lastSeenFormatted ?: lastSeen?.formatted(resources))
    row(R.string.target_row_page, deactivated?.let { resources.getStringArray(R.array.target_deactivated)[it.ordinal] })
}

package lastseen

import android.content.res.Resources
import app.common.view.AppUtils
import app.serializers.TargetLastSeenDatabaseModel
import com.ru.notifications.vk.R
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.niceTimeString
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel

/** A stored last-seen (platform as the lower-case enum name) as the app's model; an unknown platform throws. */
fun TargetLastSeenDatabaseModel.lastSeenModel(): TargetLastSeenModel =
    TargetLastSeenModel(TargetLastSeenPlatformModel.valueOf(platform.uppercase()), time)

/** An online state as the rows show it, from resources: "В сети", "В сети с телефона", "Не в сети". */
fun TargetOnlineModel.formatted(resources: Resources): String =
    resources.getStringArray(R.array.target_online)[ordinal]

/** A last visit as the rows show it: the day (as the history dates read), the time and the platform. */
fun TargetLastSeenModel.formatted(resources: Resources): String {
    val seen = Instant.fromEpochMilliseconds(time).toLocalDateTime(TimeZone.currentSystemDefault())
    return resources.getString(
        R.string.target_last_seen,
        AppUtils.formatRelativeDate(seen.date),
        seen.niceTimeString(),
        resources.getStringArray(R.array.target_last_seen_platforms)[platform.ordinal],
    )
}

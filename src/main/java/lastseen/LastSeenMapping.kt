package lastseen

import app.serializers.TargetLastSeenDatabaseModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenModel
import com.ru.notifications.vk.core.model.target.TargetLastSeenPlatformModel

/** A stored last-seen (platform as the lower-case enum name) as the app's model; an unknown platform throws. */
fun TargetLastSeenDatabaseModel.lastSeenModel(): TargetLastSeenModel =
    TargetLastSeenModel(TargetLastSeenPlatformModel.valueOf(platform.uppercase()), time)

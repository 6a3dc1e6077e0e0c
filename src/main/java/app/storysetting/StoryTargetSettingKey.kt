package app.storysetting

import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel

/** The server's code of a story event type (app.ads3.toStoryTargetSettingId reads it back). */
val StoryTargetSettingIdModel.storyTargetSettingKey: String
    get() = when (this) {
        StoryTargetSettingIdModel.STORY_ADD -> "st_a"
        StoryTargetSettingIdModel.STORY_REMOVE -> "st_r"
        StoryTargetSettingIdModel.STORY_EXPIRED -> "st_e"
    }

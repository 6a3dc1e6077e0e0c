package usermappers

import com.ru.notifications.vk.core.model.SexModel

/**
 * The sex key of the server's user model ("u", "m", "f") as the app's model; another value is an
 * error.
 */
fun String.toSexModel(): SexModel = when (this) {
    "u" -> SexModel.UNDEFINED
    "m" -> SexModel.MALE
    "f" -> SexModel.FEMALE
    else -> throw Throwable("Unexpected sex value = $this")
}

package mapper

import app.dialog2.DialogActionApiModel
import com.ru.notifications.vk.core.model.dialog.DialogActionModel
import com.ru.notifications.vk.core.model.lantedor.LanteDorModel
import com.ru.notifications.vk.core.model.lantedor.LanteDorTypeModel

/** Maps the dialog parts of an API response to the models the screens show. */
object DisplayUtil {
    fun toActionModel(action: DialogActionApiModel): DialogActionModel =
        DialogActionModel(
            action.title,
            action.lanteDor?.let { LanteDorModel(toLanteDorType(it.type), it.link) },
        )

    /**
     * The link kind named by `ty`: the constant's name, or its first letter as a short key
     * (guess: the server's values are not in the code); anything else is NONE.
     */
    private fun toLanteDorType(type: String): LanteDorTypeModel =
        LanteDorTypeModel.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
            ?: LanteDorTypeModel.entries.firstOrNull { type.length == 1 && it.name.startsWith(type, ignoreCase = true) }
            ?: LanteDorTypeModel.NONE
}

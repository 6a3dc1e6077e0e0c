package app.logout

import android.content.Context
import androidx.core.content.ContextCompat
import app.util5.CommonHelpers
import app.dialog.ConfirmDialog
import com.ru.notifications.vk.base.R as BaseR
import com.ru.notifications.vk.shared.R as SharedR

/**
 * Подтверждающий диалог выхода из аккаунта
 */
class LogoutConfirmDialog : ConfirmDialog {

    /**
     * @param context текущий контекст
     * @param callback слушатель нажатий
     */
    constructor(context: Context, callback: CommonHelpers) : super(
        context,
        context.getString(SharedR.string.logout),
        context.getString(SharedR.string.message_logout),
        context.getString(BaseR.string.confirm),
        context.getString(BaseR.string.cancel),
        true,
        ContextCompat.getColor(context, BaseR.color.colorAccent),
        callback
    )

    /**
     * @param context текущий контекст
     * @param title заголовок диалога
     * @param message сообщение диалога
     * @param actionTitle заголовок подтверждающей кнопки
     * @param declineTitle заголовок отрицательной кнопки
     * @param color цвет элементов диалога
     * @param callback слушатель нажатий
     */
    constructor(context: Context, title: String, message: String, actionTitle: String, declineTitle: String?, type: Boolean, color: Int, callback: CommonHelpers) : super(context, title, message, actionTitle, declineTitle, type, color, callback)

}

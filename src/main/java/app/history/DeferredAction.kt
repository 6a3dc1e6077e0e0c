/*
 * Routes ConfirmDialog button presses by type to the matching action: deleting a history entry
 * through the fragment's view model, deleting a target through the TargetsFragment presenter,
 * following a DialogModel's action links, or opening a plain URL. invoker and data are cast
 * differently for each type, so a mismatched pair throws ClassCastException. Cancel is handled
 * only for types 0 and 1, where it releases the owning fragment's dialog slot. Neutral is handled
 * only for type 2.
 */
package app.history

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.ConfirmDialog
import app.dialog.DialogListener
import app.history.event.DeleteHistoryEvent
import app.targets3.Delete
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ru.notifications.vk.core.model.dialog.DialogActionModel
import com.ru.notifications.vk.core.model.dialog.DialogModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import com.ru.notifications.vk.presentation.MainActivity
import com.ru.notifications.vk.R

/**
 * Обработчик кнопок диалога.
 *
 * @param type Тип действия: 0 — удаление истории, 1 — удаление таргета,
 * 2 — ссылка из [DialogModel], иначе — открытие ссылки [data] в браузере.
 * @param invoker Фрагмент, активити или модель диалога, в зависимости от типа.
 * @param data Данные события.
 */
class DeferredAction(
    val type: Int,
    val invoker: Any,
    val data: Any
) : DialogListener() {

    /**
     * Neutral follows the negative action, and other types ignore the button.
     */
    override fun onNeutral(dialog: ConfirmDialog) {
        when (type) {
            2 -> openLink(data as MainActivity, (invoker as DialogModel).actionNegative)
        }
    }

    override fun onConfirm(dialog: ConfirmDialog) {
        when (type) {
            0 -> {
                (invoker as BaseListFragment)
                    .viewModel
                    .actions
                    .dispatch(DeleteHistoryEvent(data as String))
            }
            1 -> {
                (invoker as TargetsFragment)
                    .presenter
                    .onDeleteTargetConfirmed(data as TargetModel)
            }
            // Unlike the else branch, here data holds the activity and invoker holds the
            // DialogModel.
            2 -> openLink(data as MainActivity, (invoker as DialogModel).actionPositive)

            else -> {
                val activity = invoker as MainActivity
                try {
                    // startActivity throws ActivityNotFoundException when no app handles the URL,
                    // and that case gets its own message; any other failure falls to the next
                    // catch.
                    activity.openUrl(data as String)
                } catch (ex: ActivityNotFoundException) {
                    activity.showAlert(
                        activity.getString(R.string.app_name),
                        activity.getString(2132017404),
                        activity.getString(2132017499),
                        null,
                        false,
                        null
                    )
                    FirebaseCrashlytics.getInstance().recordException(ex)
                } catch (ex: Throwable) {
                    activity.showAlert(
                        activity.getString(R.string.app_name),
                        activity.getString(2132017406),
                        activity.getString(2132017499),
                        null,
                        false,
                        null
                    )
                    // Both failure paths report the exception to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
                // The activity finishes whether or not the URL opened.
                activity.finish()
            }
        }
    }

    /**
     * Clearing confirmDialog lets the owning fragment show the next delete dialog, and other types
     * neither dismiss nor clear anything here.
     */
    override fun onCancel(dialog: ConfirmDialog) {
        when (type) {
            0 -> {
                dialog.dismiss()
                (invoker as BaseListFragment).confirmDialog = null
            }
            1 -> {
                dialog.dismiss()
                (invoker as TargetsFragment).confirmDialog = null
            }
        }
    }

    /**
     * Открывает ссылку действия диалога, если она задана.
     * Для типов ссылок с порядковыми номерами 2 и 3 ничего не делает.
     */
    private fun openLink(activity: MainActivity, action: DialogActionModel?) {
        // Returns when the action, its lanteDor or the link is null, which keeps the !! below
        // from throwing.
        if (action?.lanteDor?.link == null) {
            return
        }
        // The branch is picked by the enum's ordinal, so reordering that enum changes the
        // behavior, and any ordinal above 3 throws NoWhenBranchMatchedException.
        when (action!!.lanteDor!!.type.ordinal) {
            0, 1 -> {
                try {
                    activity.openUrl(action.lanteDor!!.link!!)
                } catch (ex: Throwable) {
                    // Here a failure only shows a short toast, with no Crashlytics report and no
                    // finish, unlike the plain-URL branch.
                    Toast.makeText(activity, 2132017406, Toast.LENGTH_SHORT).show()
                }
            }
            2, 3 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds an ACTION_VIEW intent from the parsed URI, and any exception from startActivity
     * reaches the caller's catch blocks.
     */
    private fun Context.openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

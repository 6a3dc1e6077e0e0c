/*
 * A base activity that loads its Koin module list before creation and unloads it after
 * destruction, and resolves Koin through AppUtils. It tracks whether it is paused and keeps the
 * confirm dialogs it shows in a map by key. showDialogOnce adds a dialog to that map, the dialog's
 * exit callback removes it, and onDestroy dismisses whatever is left.
 */
package com.ru.notifications.vk.base.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ru.notifications.vk.base.R
import app.common.view.AppUtils
import androidx.core.content.ContextCompat as ColorCompat
import org.koin.core.component.KoinComponent as KoinAware
import app.dialog.ConfirmDialog
import app.util5.CommonHelpers
import org.koin.core.Koin as KoinContainer
import modules.ModuleLoader
import java.util.UUID

abstract class BaseActivity(val scopes: List<Any>) : AppCompatActivity(R.layout.activity_main), KoinAware {
    companion object {
        // Shows at most one dialog per key at a time
        @JvmStatic
        fun showDialogOnce(
            activity: BaseActivity,
            key: String = UUID.randomUUID().toString(),
            title: String?,
            message: String,
            positiveButtonText: String?,
            negativeButtonText: String? = null,
            isCancelable: Boolean,
            onConfirm: (() -> Unit)? = null,
            action: CommonHelpers? = null,
        ) {
            // The map is made lazily, and made again if onDestroy has set it to null.
            if (activity.dialogs == null) {
                activity.dialogs = HashMap()
            }
            // A key still in the map means that dialog hasn't exited yet. With the default random
            // key this check does not match in practice, so calls without a key are not
            // deduplicated.
            if (activity.dialogs!![key] != null) {
                return
            }
            val dialog = ConfirmDialog(
                activity,
                title,
                message,
                positiveButtonText,
                negativeButtonText,
                isCancelable,
                ColorCompat.getColor(activity, R.color.colorAccent),
                object : CommonHelpers() {
                    // The buttons go to action; closing the dialog runs onConfirm.
                    override fun handle(alertDialog: ConfirmDialog) {
                        action?.handle(alertDialog)
                    }

                    override fun onEnter(alertDialog: ConfirmDialog) {
                        action?.onEnter(alertDialog)
                    }

                    override fun onExit(alertDialog: ConfirmDialog) {
                        action?.onExit(alertDialog)
                        onConfirm?.invoke()

                        // Freeing the key lets a later call with the same key show again.
                        activity.dialogs?.remove(key)
                    }
                }
            )
            // The dialog is stored before show, so a call with the same key made while it is
            // showing is already rejected.
            activity.dialogs!!.put(key, dialog)
            ConfirmDialog.show(dialog)
        }
    }

    /**
     * A dialog under a fresh key, so it always shows; [action] gets its buttons.
     */
    fun showAlert(title: String?, message: String, positiveButtonText: String?, negativeButtonText: String?, isCancelable: Boolean, action: CommonHelpers?) =
        showDialogOnce(this, title = title, message = message, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText, isCancelable = isCancelable, action = action)

    override fun getKoin(): KoinContainer = AppUtils.getKoinApp()

    /**
     * True until the first onResume.
     */
    var paused: Boolean = true
    var dialogs: HashMap<String, ConfirmDialog>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before super.onCreate, which restores fragments, so they can resolve definitions
        // from these modules.
        ModuleLoader.load(scopes)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        paused = true

        super.onPause()
    }

    override fun onResume() {
        paused = false

        super.onResume()
    }

    override fun onDestroy() {
        if (dialogs != null) {
            for (entry in dialogs!!) {
                entry.value.dismissAndClear()
            }
            dialogs!!.clear()
            dialogs = null
        }

        super.onDestroy()
        // Unloaded after super.onDestroy, so fragments torn down there can still resolve their
        // definitions.
        ModuleLoader.unload(scopes)
    }
}

/*
 * Handles a pick in a dialog listing target types. The picked index chooses a navigation from the
 * targets screen, and then the dialog is dismissed.
 */
package app.logout

import app.history.platform.FragmentNavigator
import app.holder.ValueHolder
import app.ref.FragmentRef
import app.targets.ActionTargetsFragmentToEvraBexFragment
import app.targets.TargetsToTargetAddDialogDirection
import com.afollestad.materialdialogs.MaterialDialog
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

/**
 * Действие с подтверждением результата от диалога, с элементами выбора типа настраиваемой цели
 */
class TargetUserTypeConfirmAction(private val fragmentHolder: ValueHolder, private val dialog: MaterialDialog) : (MaterialDialog, Int, CharSequence) -> Unit {

    override fun invoke(p1: MaterialDialog, p2: Int, p3: CharSequence) {
        // The holder must contain a FragmentRef whose fragment is a TargetsFragment, or the casts
        // below throw.
        val fragmentRef = fragmentHolder.value as FragmentRef
        // Index 0 opens the add-target dialog with a null argument. Indexes 1 and 2 open the same
        // screen with the friend or the user type. Any other index does nothing and leaves the
        // dialog open.
        when (p2) {
            0 -> {
                FragmentNavigator.navigate(fragmentRef.fragment as TargetsFragment, TargetsToTargetAddDialogDirection(null))
                dialog.dismiss()
            }
            1 -> {
                FragmentNavigator.navigate(fragmentRef.fragment as TargetsFragment, ActionTargetsFragmentToEvraBexFragment(VkUserTypeModel.FRIEND))
                dialog.dismiss()
            }
            2 -> {
                FragmentNavigator.navigate(fragmentRef.fragment as TargetsFragment, ActionTargetsFragmentToEvraBexFragment(VkUserTypeModel.USER))
                dialog.dismiss()
            }
        }
    }

}

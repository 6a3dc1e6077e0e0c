/*
 * Keeps the generated binding's inflate function as a value taking inflater, optional parent and
 * attach flag.
 */
package app.targetadd.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ru.notifications.vk.feature.targetadd.databinding.FragmentDialogTargetAddBinding

object BindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogTargetAddBinding = FragmentDialogTargetAddBinding::inflate
}

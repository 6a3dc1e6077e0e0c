package app.dialogs

import androidx.fragment.app.Fragment
import com.ru.notifications.vk.base.presentation.base.BaseActivity

/**
 * A message with one button over the screen's activity.
 */
fun Fragment.showMessageDialog(title: String, message: String, positiveButtonText: String) =
    (requireActivity() as BaseActivity).showAlert(title, message, positiveButtonText, null, false, null)

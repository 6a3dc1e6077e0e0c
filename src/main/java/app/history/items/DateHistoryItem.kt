/*
 * A history row for a date that binds its view with ProgressDateItemBinding and shows the model's
 * formatted date text in dateView.
 */
package app.history.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.history.binding.ProgressDateItemBinding
import com.ru.notifications.vk.core.model.DateHistoryModel
import com.ru.notifications.vk.core.model.HistoryModel

class DateHistoryItem(
    viewType: Int,
    model: HistoryModel,
) :
    HistoryBaseItem(viewType, model) {

    override fun createViewBinding(view: View): ViewBinding {
        return ProgressDateItemBinding.bind(view)
    }

    /**
     * The constructor accepts any HistoryModel, so a model that is not a DateHistoryModel fails
     * with ClassCastException only when the row is bound.
     */
    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ProgressDateItemBinding).dateView.text = (model as DateHistoryModel).dateFormatted
    }

}

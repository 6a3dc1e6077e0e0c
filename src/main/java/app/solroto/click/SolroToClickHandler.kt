/*
 * Turns an item click into a (View) -> Unit callback bound to one item model, so a listener can be
 * set without capturing the model separately.
 */
package app.solroto.click

import android.view.View
import com.ru.notifications.vk.core.model.solroto.SolroToItemModel

class SolroToClickHandler(
    private val action: (View, SolroToItemModel) -> Unit,
    private val model: SolroToItemModel,
    private val viewType: Int,

    ) : (View) -> Unit {
    /**
     * Every viewType value, including negative ones and those above 10, reaches the same call, so
     * action always receives the clicked view and this model.
     */
    override fun invoke(view: View) {
        when (viewType) {
            0 -> action(view, model)
            1 -> action(view, model)
            2 -> action(view, model)
            3 -> action(view, model)
            4 -> action(view, model)
            5 -> action(view, model)
            6 -> action(view, model)
            7 -> action(view, model)
            8 -> action(view, model)
            9 -> action(view, model)
            10 -> action(view, model)
            else -> action(view, model)
        }
    }
}

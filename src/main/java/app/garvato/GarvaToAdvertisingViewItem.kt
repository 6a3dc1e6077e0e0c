/*
 * Shows one advertising model as a button in a list. The model is handed to the base item as its
 * payload. createViewBinding wraps the inflated RelativeLayout and its required button child into
 * a RelativeLayoutBinding. bindViewBinding casts back to that binding, sets the button text from
 * the model's title and sends clicks with that model to the supplied mapper.
 */
package app.garvato

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import balance.advertising.GarvaToAdvertisingItemMapper
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemModel
import com.ru.notifications.vk.feature.balancereplenishmentadvertising.R
import layouts.RelativeLayoutBinding
import ui.binding.BaseViewBindingItem

class GarvaToAdvertisingViewItem(
    model: GarvaToAdvertisingItemModel,
    private val onClickListener: GarvaToAdvertisingItemMapper
) : BaseViewBindingItem(
    R.layout.item_balance_replenishment_advertising, payload = model
) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as RelativeLayoutBinding
        val replenishmentItemModel = payload as GarvaToAdvertisingItemModel
        with(binding.button) {
            text = replenishmentItemModel.title
            setOnClickListener {
                // Each click passes the same model that set the button text, so the handler gets
                // the item that was tapped.
                onClickListener(replenishmentItemModel)
            }
        }
    }

    override fun createViewBinding(view: View): ViewBinding {
        val buttonId = R.id.button
        // A missing button child throws at once, naming the id's resource, rather than producing a
        // binding with a null button.
        val buttonView = ViewBindings.findChildViewById<AppCompatButton>(view, buttonId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(buttonId))
        return RelativeLayoutBinding(view as RelativeLayout, buttonView)
    }
}

/*
 * Turns sheet models into list rows, or turns a tapped row's model into a store event, depending
 * on the type number given at construction. The view model keeps one of each. The type-1 instance
 * maps each model of its state into a row. Each GarvaToAdvertisingViewItem built here gets the
 * type-0 instance as its click listener, so a tap sends GarvaToAdvertisingTypeSelected to the view
 * model's store.
 */
package balance.advertising

import app.collect.GarvaToAdvertisingTypeSelected
import app.shared.items.InfoItemDelegate
import app.garvato.GarvaToAdvertisingViewItem
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemModel
import com.ru.notifications.vk.shared.R

class GarvaToAdvertisingItemMapper(
    private val viewModel: GarvaToAdvertisingViewModel,
    private val type: Int
) : Function1<Any, Any> {
    // Type 0 handles item clicks, any other type maps a model to its list item
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                // Any argument that is not a row model fails this cast with ClassCastException.
                val model = p1 as GarvaToAdvertisingItemModel
                val b = viewModel.advertisingRepository
                val event = GarvaToAdvertisingTypeSelected(model.type)
                b.sendEvent(event)
                return Unit
            }
            else -> {
                return when (p1) {
                    is GarvaToAdvertisingItemModel -> {
                        GarvaToAdvertisingViewItem(p1, viewModel.clickListener)
                    }
                    is String -> {
                        InfoItemDelegate(R.layout.item_text_center_horizontal, false, false, p1, 14)
                    }
                    else -> {
                        // Anything other than an item model or a String ends the mapping with this
                        // Throwable.
                        throw Throwable("Mapper for " + p1::class + " not found!")
                    }
                }
            }
        }
    }
}

/*
 * Answers the list differ's three questions about sheet rows, chosen by the type number given at
 * construction: do two models show the same contents, are they the same row, and does an already
 * built row still match a new model. Item models are identified by type and compared by title. Two
 * String rows are the same only when equal, yet under type 0 any two String rows count as having
 * the same contents.
 */
package balance.advertising

import app.garvato.GarvaToAdvertisingViewItem
import app.shared.items.InfoItemDelegate
import com.ru.notifications.vk.core.model.balancereplanishmentadvertising.GarvaToAdvertisingItemModel
import ui.binding.BaseViewBindingItem

class GarvaToItemDiffCallback(
    private val viewModel: GarvaToAdvertisingViewModel,
    private val type: Int
) : Function2<Any, Any, Boolean> {
    // Type 0 compares contents, type 1 compares identity, any other type compares a cached item with a model
    override fun invoke(p1: Any, newModel: Any): Boolean {
        val result: Boolean
        when (type) {
            0 -> {
                result = when (p1) {
                    is GarvaToAdvertisingItemModel -> {
                        // newModel must be the same kind as p1; if it is a String here, this cast
                        // throws.
                        p1.title == (newModel as GarvaToAdvertisingItemModel).title
                    }
                    is String -> {
                        true
                    }
                    else -> {
                        throw Throwable("ModelsComparator for " + p1::class + " not found!")
                    }
                }
            }
            1 -> {
                result = when (p1) {
                    is GarvaToAdvertisingItemModel -> {
                        p1.type == (newModel as GarvaToAdvertisingItemModel).type
                    }
                    is String -> {
                        p1 == newModel as String
                    }
                    else -> {
                        throw Throwable("ModelsComparator for " + p1::class + " not found!")
                    }
                }
            }
            else -> {
                // In this branch the first argument is a built row rather than a model. Item rows
                // are checked with the view model's comparator against their payload, and text
                // rows by comparing their payload string with the new one.
                val cacheItem = p1 as BaseViewBindingItem
                when (cacheItem) {
                    is GarvaToAdvertisingViewItem -> {
                        result = viewModel.comparator.areContentsTheSame(cacheItem.payload as GarvaToAdvertisingItemModel, newModel as GarvaToAdvertisingItemModel)
                    }
                    is InfoItemDelegate -> {
                        result = cacheItem.payload == newModel as String
                    }
                    else -> {
                        // A row of another kind with no payload throws NullPointerException here,
                        // before the Throwable.
                        val payload = cacheItem.payload!!
                        throw Throwable("ModelsComparator for " + payload::class + " not found!")
                    }
                }
            }
        }
        return result
    }
}

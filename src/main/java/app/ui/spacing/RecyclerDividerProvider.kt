/*
 * Chooses the bottom divider for each RecyclerView position. A TargetItem before the last position
 * gets a thin divider of divider_size. The last position gets transparent bottom space, whatever
 * its type, and that space is taller when hasActionButton is set. Other positions, and any thrown
 * error, get four disabled dividers. Every result draws only the bottom side.
 */
package app.ui.spacing

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.list.ListUtils
import app.adapter.ItemAdapter as ItemsAdapter
import targets.ui.TargetItem
import divider.DividerSpec as Divider
import divider.DividerProviderBase as DividerProvider
import divider.DividerSet as Dividers
import com.ru.notifications.vk.base.R

/** Разделители для списка в RecyclerView */
class RecyclerDividerProvider(
    private val recyclerView: RecyclerView,
    private val adapter: ItemsAdapter
) : DividerProvider() {
    /**
     * Read on each getDividers call, so a change shows once decorations are recomputed. When true,
     * the last position's bottom space grows to make room below the list.
     */
    var hasActionButton = false

    override fun getDividers(position: Int): Dividers {
        // Enabled false and size 0; used for every side that is not drawn.
        val none = Divider(false, -10066330, 0)
        return try {
            if (position < 0) Dividers(none, none, none, none)
            // Элемент списка (кроме последнего): только тонкий нижний разделитель
            else if (ListUtils.itemCount(adapter.items) > position && position < ListUtils.itemCount(adapter.items) - 1 && adapter.getItem(position) is TargetItem) {
                val bottomDivider =
                    if(position < ListUtils.itemCount(adapter.items) - 1){
                        Divider(
                            true,
                            ContextCompat.getColor(recyclerView.context, R.color.divider),
                            recyclerView.resources.getDimension(R.dimen.divider_size).toInt()
                        )
                    } else {
                        null
                    }
                Dividers(
                    none,
                    none,
                    none,
                    bottomDivider ?: none
                )
            }
            // Есть кнопка снизу: нижний отступ на высоту кнопки и два стандартных отступа
            else if(hasActionButton && position == ListUtils.itemCount(adapter.items) - 1){
                Dividers(
                    none,
                    none,
                    none,
                    Divider(
                        true,
                        ContextCompat.getColor(recyclerView.context, android.R.color.transparent),
                        recyclerView.resources.getDimension(R.dimen.action_button_height).toInt() + 2 * recyclerView.resources.getDimension(R.dimen.default_margin).toInt()
                    )
                )
            }
            // Последний элемент: стандартный отступ снизу
            else if(position == ListUtils.itemCount(adapter.items) - 1){
                Dividers(
                    none,
                    none,
                    none,
                    Divider(
                        true,
                        ContextCompat.getColor(recyclerView.context, android.R.color.transparent),
                        recyclerView.resources.getDimension(R.dimen.default_margin).toInt()
                    )
                )
            }
            // В остальных случаях разделителей нет
            else {
                // Covers negative-free positions at or past the item count and non-TargetItem rows
                // before the last position.
                Dividers(none, none, none, none)
            }
        } catch (_: Throwable) {
            // Any failure while reading the adapter or resources yields no dividers.
            Dividers(none, none, none, none)
        }
    }
}

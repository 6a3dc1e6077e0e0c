/*
 * Fills a replenishment row on the icon layout, with variant choosing the icon and title: 0 is
 * advertising, 1 is gift and anything else is paid. Every branch first calls bindReplenishment,
 * which sets the online background, the time, and a subtitle built from the payload's
 * balanceChange.
 */
package ui.balancehistory

import androidx.viewbinding.ViewBinding
import app.history.ui.HistoryModelHandler as OnHistoryItemClickListener
import com.ru.notifications.vk.core.model.balancehistory.BalanceChangeBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.ReplenishmentBalanceHistoryItemModel
import com.ru.notifications.vk.feature.balance.history.R
import com.ru.notifications.vk.feature.history.R as HistoryR
import com.ru.notifications.vk.shared.R as SharedR
import ui.binding.IconItemBinding

class ReplenishmentHistoryItem(
    model: ReplenishmentBalanceHistoryItemModel,
    onClickListener: OnHistoryItemClickListener,
    val variant: Int
) : BaseBalanceHistoryItem(model, onClickListener) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (variant) {
            0 -> with(viewBinding as IconItemBinding) {
                bindReplenishment(this, position)
                icon.setImageResource(SharedR.drawable.ic_balance_replanishment_advertising)
                title.setText(R.string.replenishment_advertising)
            }
            1 -> with(viewBinding as IconItemBinding) {
                bindReplenishment(this, position)
                icon.setImageResource(SharedR.drawable.ic_balance_replanishment_gift)
                title.setText(R.string.replenishment_gift)
            }
            else -> with(viewBinding as IconItemBinding) {
                bindReplenishment(this, position)
                icon.setImageResource(SharedR.drawable.ic_balance_replanishment)
                title.setText(R.string.replenishment_payed)
            }
        }
    }

    /**
     * Overridden so that any caller of bindTitle on this item also gets the replenishment
     * background and subtitle.
     */
    override fun bindTitle(viewBinding: IconItemBinding, position: Int) {
        bindReplenishment(viewBinding, position)
    }

    fun bindReplenishment(viewBinding: IconItemBinding, position: Int) {
        val root = viewBinding.root
        root.setBackgroundResource(HistoryR.drawable.bg_item_history_online)
        // super is needed here, because a plain bindTitle call would dispatch to the override
        // above, which calls bindReplenishment again and recurses until the stack overflows.
        super.bindTitle(viewBinding, position)
        // The payload must be a BalanceChangeBalanceHistoryItemModel; a balanceChange of 100
        // reaches the template as "100".
        viewBinding.subtitle.text = root.context.getString(
            R.string.replenishment_subtitle_template,
            (payload as BalanceChangeBalanceHistoryItemModel).balanceChange.toString()
        )
    }

}

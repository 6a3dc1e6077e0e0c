/*
 * Fills an advertising balance-history row on the icon layout, with variant picking one of two
 * looks. Variant 0 shows a replenishment on the online background, with a subtitle built from the
 * payload's daysChange. Every other value shows the enabled state on the offline background with
 * fixed texts. Both branches call the base bindTitle, which puts the payload's subtitle into the
 * time view.
 */
package ui.balancehistory

import androidx.viewbinding.ViewBinding
import app.history.ui.HistoryModelHandler as OnHistoryItemClickListener
import com.ru.notifications.vk.core.model.balancehistory.AdvertisingDisableBalanceHistoryItemModel
import com.ru.notifications.vk.core.model.balancehistory.BalanceHistoryItemModel
import com.ru.notifications.vk.feature.balance.history.R
import com.ru.notifications.vk.feature.history.R as HistoryR
import ui.binding.IconItemBinding

class AdvertisingHistoryItem(
    val variant: Int,
    model: BalanceHistoryItemModel,
    onClickListener: OnHistoryItemClickListener
) : BaseBalanceHistoryItem(model, onClickListener) {

    override fun bindViewBinding(viewBinding: ViewBinding, position: Int) {
        when (variant) {
            // The cast holds because the two-argument base constructor sets bindingType to 0, so
            // createViewBinding builds an IconItemBinding. Variant 0 also needs the payload to be
            // an AdvertisingDisableBalanceHistoryItemModel, or the cast below throws.
            0 -> with(viewBinding as IconItemBinding) {
                root.setBackgroundResource(HistoryR.drawable.bg_item_history_online)
                super.bindTitle(this, position)
                icon.setImageResource(R.drawable.ic_advertising_replenishment)
                title.setText(R.string.advertising_replenishment)
                subtitle.text = root.context.getString(
                    R.string.advertising_replenishment_subtitle_template,
                    (payload as AdvertisingDisableBalanceHistoryItemModel).daysChange.toString()
                )
            }
            else -> with(viewBinding as IconItemBinding) {
                root.setBackgroundResource(HistoryR.drawable.bg_item_history_offline)
                super.bindTitle(this, position)
                icon.setImageResource(R.drawable.ic_advertising_enabled)
                title.setText(R.string.advertising_enabled)
                subtitle.setText(R.string.advertising_enabled_subtitle)
            }
        }
    }

}

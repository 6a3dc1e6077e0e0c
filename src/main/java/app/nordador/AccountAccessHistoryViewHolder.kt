/*
 * Binds account-access history rows by running SolroToViewHolder's bindItem and then clearing the
 * title and subtitle padding. The two nested subclasses differ only in the enabled flag: restored
 * passes true and lost passes false. The base bindItem uses that flag to pick the background and
 * icon drawables.
 */
package app.nordador

import app.common.callback.ItemClickListener
import app.solroto.click.SolroToClickHandler
import app.history.binding.NotificationItemBinding
import com.ru.notifications.vk.core.model.solroto.AccountAccessSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessLostSolroToItemModel
import com.ru.notifications.vk.core.model.solroto.AccountAccessRestoredSolroToItemModel

internal abstract class AccountAccessHistoryViewHolder (
    model: AccountAccessSolroToItemModel,
    onClickListener: ItemClickListener,
    onActionListener: SolroToClickHandler?,
    enabled: Boolean
) : SolroToViewHolder (
    model,
    onClickListener,
    onActionListener,
    enabled) {

    override fun bindItem(binding: NotificationItemBinding, position: Int) {
        super.bindItem(binding, position)
        // This runs after the base bind, so it replaces the end padding that the base gives read
        // items with zero. The options icon is still shown or hidden by the base.
        binding.title.setPadding(0,0,0,0)
        binding.subtitle.setPadding(0,0,0,0)
    }

    class AccountAccessRestored (
        model: AccountAccessRestoredSolroToItemModel,
        onClickListener: ItemClickListener,
        onActionListener: SolroToClickHandler?
    ) : AccountAccessHistoryViewHolder(
        model,
        onClickListener,
        onActionListener,
        true)

    class AccountAccessLost (
        model: AccountAccessLostSolroToItemModel,
        onClickListener: ItemClickListener,
        onActionListener: SolroToClickHandler?
    ) : AccountAccessHistoryViewHolder(
        model,
        onClickListener,
        onActionListener,
        false)
}

/*
 * Shows one profile menu row: a title, an icon picked from the model's icon type, and a second
 * view whose visibility follows the model's badgeNew flag. createViewBinding builds a RowBinding
 * by finding the row's child views by id. bindView then casts whatever binding it is given to
 * RowBinding and fills it from itemModel. The two must stay in step, because bindView throws
 * ClassCastException for any other binding type.
 */
package app.profile.items

import android.view.View
import android.widget.RelativeLayout
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.RowBinding
import app.util.CoreUtils
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemIconType
import com.ru.notifications.vk.core.model.profile.TitleIconProfileItemModel
import com.ru.notifications.vk.feature.profile.R
import com.ru.notifications.vk.shared.R as SharedR

/**
 * Every instance uses item_title_icon and passes true as the second base-class argument.
 */
class TitleIconProfileItem(
    model: TitleIconProfileItemModel
) : ParcelableDataItem<TitleIconProfileItemModel>(
    R.layout.item_title_icon,
    true,
    model
) {
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as RowBinding
        val model = itemModel

        binding.titleView.text = model.title
        // This when has no else branch, so a new TitleIconProfileItemIconType constant will not
        // compile until it gets a drawable. SHOPPING_CART, CAMPAIGN and PAYMENT take drawables
        // from the shared resources; every other type uses this feature's resources.
        val iconRes = when (model.icon) {
            TitleIconProfileItemIconType.SHOPPING_CART -> SharedR.drawable.ic_balance_replanishment_gift
            TitleIconProfileItemIconType.CAMPAIGN -> SharedR.drawable.ic_balance_replanishment_advertising
            TitleIconProfileItemIconType.PAYMENT -> SharedR.drawable.ic_balance_replanishment
            TitleIconProfileItemIconType.HISTORY -> R.drawable.ic_balance_history

            TitleIconProfileItemIconType.COMMUNITY -> R.drawable.ic_community
            TitleIconProfileItemIconType.STAR -> R.drawable.ic_rate_app
            TitleIconProfileItemIconType.CHILD_SAFETY_STANDARDS -> R.drawable.ic_child_safety_standards
            TitleIconProfileItemIconType.REPORT_CHILD_SAFETY_STANDARDS -> R.drawable.ic_report_child_safety_standards
            TitleIconProfileItemIconType.TERMS_AND_CONDITIONS -> R.drawable.ic_terms_and_conditions
            TitleIconProfileItemIconType.PRIVACY_POLICY -> R.drawable.ic_privacy_policy

            TitleIconProfileItemIconType.VK_GROUP -> R.drawable.ic_vk_group
            TitleIconProfileItemIconType.SUPPORT -> R.drawable.ic_support
        }
        binding.iconView.setImageResource(iconRes)
        // This is set on every bind in both directions, so a reused row never keeps the previous
        // model's state; for example, badgeNew false hides the view.
        binding.divider.isVisible = model.badgeNew
    }

    override fun createViewBinding(view: View): ViewBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.budge_new
        val badge = CoreUtils.findChildViewById<View>(id, view)
        if (badge != null) {
            // The root is cast only after the badge is found. A root that is not a RelativeLayout
            // throws ClassCastException rather than the missing-view error.
            val rootLayout = view as RelativeLayout
            id = R.id.icon
            val icon = CoreUtils.findChildViewById(id, view) as AppCompatImageView?
            if (icon != null) {
                id = R.id.icon_container
                val iconContainer = CoreUtils.findChildViewById(id, view) as FrameLayout?
                if (iconContainer != null) {
                    id = R.id.title
                    val title = CoreUtils.findChildViewById(id, view) as AppCompatTextView?
                    if (title != null) {
                        // rootLayout fills two of the constructor's slots.
                        return RowBinding(rootLayout, badge, rootLayout, icon, iconContainer, title)
                    }
                }
            }
        }
        // id still holds the last id tried, so a missing title is reported as the title id, not
        // budge_new.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

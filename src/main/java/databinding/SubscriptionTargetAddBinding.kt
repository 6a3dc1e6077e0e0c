package databinding

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.bitvale.switcher.SwitcherX

/**
 * View binding of R.layout.item_subscription_target_add (one subscription row of the add sheet).
 */
class SubscriptionTargetAddBinding(
    private val rootView: RelativeLayout,
    val icon: AppCompatImageView,
    val iconContainer: FrameLayout,
    val subtitle: AppCompatTextView,
    val switcher: SwitcherX,
    val title: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView
}

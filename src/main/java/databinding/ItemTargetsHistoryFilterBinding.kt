package databinding

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.bitvale.switcher.SwitcherX
import com.makeramen.roundedimageview.RoundedImageView

/**
 * View binding of item_targets_history_filter (one filter target row).
 */
class ItemTargetsHistoryFilterBinding(
    private val rootView: RelativeLayout,
    val rootLayout: RelativeLayout,
    val fullName: AppCompatTextView,
    val id: AppCompatTextView,
    val photo: RoundedImageView,
    val switcher: SwitcherX
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}

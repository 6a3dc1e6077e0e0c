/*
 * Holds the already found views of one history row with an icon; it has no inflate or bind step,
 * so the caller passes every view in.
 */
package ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** Views of item_balance_history_icon (BaseBalanceHistoryItem builds it, binding type 0). */
class IconItemBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val content: RelativeLayout,
    @JvmField val icon: AppCompatImageView,
    @JvmField val iconContainer: FrameLayout,
    @JvmField val subtitle: AppCompatTextView,
    @JvmField val time: AppCompatTextView,
    @JvmField val title: AppCompatTextView,
) : ViewBinding {
    /**
     * getRoot hands the outer layout, passed first, to the view binding contract.
     */
    override fun getRoot(): View = root
}

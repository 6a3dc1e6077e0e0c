/*
 * Holds the already found views of one history row whose picture is a rounded image; it finds
 * nothing itself, so the caller passes every view in.
 */
package ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.makeramen.roundedimageview.RoundedImageView

/** Views of item_balance_history_photo (BaseBalanceHistoryItem builds it, binding type 1). */
class PhotoItemBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val content: RelativeLayout,
    @JvmField val image: RoundedImageView,
    @JvmField val imageContainer: FrameLayout,
    @JvmField val subtitle: AppCompatTextView,
    @JvmField val time: AppCompatTextView,
    @JvmField val title: AppCompatTextView,
) : ViewBinding {
    /**
     * getRoot returns the outer layout passed first.
     */
    override fun getRoot(): View = root
}

/*
 * Builds a history row from the item_history_image_icon_icon layout. createViewBinding resolves
 * every required child view into a MultiImageItemBinding, and bindCommonViews fills that binding
 * from the item's payload. The payload is cast in turn to HistoryItemModel, ActionHistoryItemModel
 * and TargetActionHistoryItemModel, so it must be all three or the bind throws ClassCastException.
 * The model's read state decides whether the options icon is shown and wired to clickListener3.
 * The target photo, if there is one, goes into the third image slot.
 */
package app.history.ui2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.common.callback.ItemClickListener
import app.common.view.AppUtils
import app.history.binding.MultiImageItemBinding
import app.util.CoreUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.OnlineActionHistoryItemModel
import com.ru.notifications.vk.core.model.actionhistory.TargetActionHistoryItemModel
import com.ru.notifications.vk.feature.history.R
import com.ru.notifications.vk.shared.R as SharedR

/**
 * Abstract base for these rows. backgroundRes is applied to the row root on every bind, and
 * clickListener3 receives taps on the options icon of read items.
 */
abstract class HistoryImageIconItem(
  model: OnlineActionHistoryItemModel,
  onClickListener: ItemClickListener,
  val clickListener3: (View) -> Unit,
  val backgroundRes: Int
) : BaseHistoryItem(R.layout.item_history_image_icon_icon, model, onClickListener) {

  /**
   * Looks up each child in a fixed order with a recursive search from the inflated view. When one
   * is not found, control falls through to the throw below, which names that id. Each cast is
   * nullable, so a missing view gives null, but a view of another type raises ClassCastException.
   * textContainer is checked for presence but is not kept in the binding.
   */
  final override fun createViewBinding(view: View): ViewBinding {
    // Id of the view looked up last, reported if it is missing
    var id = R.id.applicationAndPlatformContainer
    val applicationAndPlatformContainer = CoreUtils.findViewByIdRecursive(id, view) as LinearLayout?
    if (applicationAndPlatformContainer != null) {
      id = R.id.content
      val content = CoreUtils.findViewByIdRecursive(id, view) as RelativeLayout?
      if (content != null) {
        id = R.id.iconDown
        val iconDown = CoreUtils.findViewByIdRecursive(id, view) as RoundedImageView?
        if (iconDown != null) {
          id = R.id.iconDownContainer
          val iconDownContainer = CoreUtils.findViewByIdRecursive(id, view) as FrameLayout?
          if (iconDownContainer != null) {
            id = R.id.iconUp
            val iconUp = CoreUtils.findViewByIdRecursive(id, view) as RoundedImageView?
            if (iconUp != null) {
              id = R.id.iconUpContainer
              val iconUpContainer = CoreUtils.findViewByIdRecursive(id, view) as FrameLayout?
              if (iconUpContainer != null) {
                id = R.id.image
                val image = CoreUtils.findViewByIdRecursive(id, view) as RoundedImageView?
                if (image != null) {
                  id = R.id.imageAndIconContainer
                  val imageAndIconContainer = CoreUtils.findViewByIdRecursive(id, view) as FrameLayout?
                  if (imageAndIconContainer != null) {
                    id = R.id.imageContainer
                    val imageContainer = CoreUtils.findViewByIdRecursive(id, view) as RelativeLayout?
                    if (imageContainer != null) {
                      id = R.id.optionsIcon
                      val optionsIcon = CoreUtils.findViewByIdRecursive(id, view) as AppCompatImageView?
                      if (optionsIcon != null) {
                        id = R.id.subtitle
                        val subtitle = CoreUtils.findViewByIdRecursive(id, view) as AppCompatTextView?
                        if (subtitle != null) {
                          id = R.id.textContainer
                          if ((CoreUtils.findViewByIdRecursive(id, view) as LinearLayout?) != null) {
                            id = R.id.time
                            val time = CoreUtils.findViewByIdRecursive(id, view) as AppCompatTextView?
                            if (time != null) {
                              id = R.id.title
                              val title = CoreUtils.findViewByIdRecursive(id, view) as AppCompatTextView?
                              if (title != null) {
                                // The inflated view must itself be a RelativeLayout, or this cast
                                // throws.
                                return MultiImageItemBinding(
                                  view as RelativeLayout,
                                  applicationAndPlatformContainer,
                                  content,
                                  iconDown,
                                  iconDownContainer,
                                  iconUp,
                                  iconUpContainer,
                                  image,
                                  imageAndIconContainer,
                                  imageContainer,
                                  optionsIcon,
                                  subtitle,
                                  time,
                                  title
                                )
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup above returned null. id still holds that lookup's id, so a layout
    // without R.id.time reports the resource name of time.
    throw NullPointerException(
      "Missing required view with ID: ".plus(
        view.resources.getResourceName(
          id
        )
      )
    )
  }

  /**
   * Calls the base bind, then fills the texts, the background and the options icon; position is
   * passed only to the base class.
   */
  fun bindCommonViews(viewBinding: MultiImageItemBinding, position: Int) {
    val thirdImage = viewBinding.thirdImage
    val subtitle = viewBinding.subtitle
    val root = viewBinding.root
    val optionsIcon = viewBinding.optionsIcon
    super.bindViewBinding(viewBinding, position)
    val title = viewBinding.title
    val model = payload as HistoryItemModel
    // Read items reserve end padding of options_icon_padding, taken from the shared dimensions,
    // for the options icon; unread items get none.
    title.setPadding(
      0,
      0,
      if (model.isRead) root.context.resources.getDimension(SharedR.dimen.options_icon_padding).toInt() else 0,
      0
    )
    subtitle.setPadding(
      0,
      0,
      if (model.isRead) root.context.resources.getDimension(SharedR.dimen.options_icon_padding).toInt() else 0,
      0
    )
    root.setBackgroundResource(backgroundRes)
    val actionModel = payload as ActionHistoryItemModel
    viewBinding.title.text = actionModel.titleFormatted
    subtitle.text = actionModel.subtitleFormatted
    // The time field shows the model's subtitle, while the subtitle field shows the formatted
    // action subtitle.
    viewBinding.time.text = model.subtitle
    // Read items get a visible options icon with a listener. Unread items have the listener
    // removed and the icon hidden, so a recycled row keeps no earlier handler.
    if (model.isRead) {
      optionsIcon.setOnClickListener { view ->
        // The callback gets the tapped options icon.
        clickListener3.invoke(view)
      }
      AppUtils.showView(optionsIcon)
    } else {
      optionsIcon.setOnClickListener(null)
      AppUtils.hideView(optionsIcon)
    }
    title.setPadding(0, 0, 0, 0)
    subtitle.setPadding(0, 0, 0, 0)
    val targetModel = payload as TargetActionHistoryItemModel
    // With a target photo, bindImage loads it and the method returns; without one, the image is
    // cleared so a reused row shows no earlier photo.
    if (targetModel.targetPhoto != null) {
      bindImage(thirdImage, targetModel.targetPhoto)
      return
    }
    thirdImage.setImageDrawable(null)
  }
}

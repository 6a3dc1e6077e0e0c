/*
 * Builds a content row's binding from its inflated view and fills it from a TargetModel.
 * createViewHolder looks up ten child views by ID, throws a NullPointerException naming the first
 * one missing, and wraps them with the root ConstraintLayout in a ContentBinding. bind casts that
 * binding back and fills it from the item held by DetailedCacheItem. The same photo feeds both the
 * background and the foreground image, and an application badge appears only when the model has an
 * online application. The online status picks the ring drawables and which view is brought to the
 * front.
 */
package notifications.talrelor.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.history.platform.NotificationsUtils
import app.ui.bindings.ContentBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.target.TargetOnlineModel
import com.ru.notifications.vk.feature.talrelor.R

class TalreLorItemDelegate(
    delegateType: Int,
    item: Any?,
    showFlowOnClick: Boolean,
) : DetailedCacheItem(delegateType, item, showFlowOnClick) {
    override fun bind(
        viewBinding: ViewBinding,
        position: Int,
    ) {
        // The cast expects the binding made by createViewHolder below; any other ViewBinding type
        // makes it throw ClassCastException.
        val binder = viewBinding as ContentBinding
        val iconDownContainer = binder.frameOne
        val iconDown = binder.imageOne
        val image = binder.imageThree
        val bgImage = binder.icon
        val imageContainer = binder.frameThree
        val iconUpContainer = binder.frameTwo
        val iconUp = binder.imageTwo

        // item is a nullable Any; a null or differently typed item makes this cast throw.
        val model = item as TargetModel
        val iconBitmap = model.photo
        // Both image views show the same photo. When it is null, each is cleared so no earlier
        // image stays on screen.
        if (iconBitmap != null) {
            bindImage(bgImage, iconBitmap)
        } else {
            bgImage.setImageDrawable(null)
        }

        if (iconBitmap != null) {
            bindImage(image, iconBitmap)
        } else {
            image.setImageDrawable(null)
        }

        val application = model.onlineApplication
        // The upper badge shows only when there is an online application. It uses the
        // application's icon, or this feature's unknown-platform drawable when that icon is null.
        // Without an application the image is cleared and its container set to GONE, so it takes
        // no space in the layout.
        if (application != null) {
            val applicationIcon = application.icon
            if (applicationIcon != null) {
                bindImage(iconUp, applicationIcon)
            } else {
                iconUp.setImageResource(
                    R.drawable.ic_platform_unknown
                )
            }
            iconUpContainer.visibility = View.VISIBLE
        } else {
            iconUp.setImageDrawable(null)
            iconUpContainer.visibility = View.GONE
        }

        val lastSeen = model.lastSeen
        // The lower badge always shows an image: the icon for the last-seen platform, or the
        // shared module's unknown-platform drawable when lastSeen is null.
        if (lastSeen != null) {
            iconDown.setImageResource(NotificationsUtils.getPlatformIcon(lastSeen.platform))
        } else {
            iconDown.setImageResource(
                com.ru.notifications.vk.shared.R.drawable.ic_platform_unknown
            )
        }

        // ONLINE and ONLINE_MOBILE both give all three containers the online ring, and every other
        // status gives them the offline ring. Bringing infoContainer to the front when online, and
        // imageContainer otherwise, decides which overlapping view draws on top.
        when (model.online) {
            TargetOnlineModel.ONLINE, TargetOnlineModel.ONLINE_MOBILE -> {
                iconDownContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_online)
                iconUpContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_online)
                imageContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_online)
                binder.infoContainer.bringToFront()
            }
            else -> {
                iconDownContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_offline)
                iconUpContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_offline)
                imageContainer.setBackgroundResource(com.ru.notifications.vk.base.R.drawable.oval_offline)
                imageContainer.bringToFront()
            }
        }
        binder.label.text = model.fullName
    }

    override fun createViewHolder(view: View): ViewBinding {
        // id is reassigned before each lookup, so getResourceName reports the view that was
        // actually missing.
        var id = R.id.applicationAndPlatformContainer
        val container = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (container == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.bg_image
        val bgImage: AppCompatImageView? =
            ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (bgImage == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.full_name
        val fullName =
            ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (fullName == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.iconDown
        val iconDown =
            ViewBindings.findChildViewById<RoundedImageView>(view, id)
        if (iconDown == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.iconDownContainer
        val iconDownContainer =
            ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (iconDownContainer == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.iconUp
        val iconUp =
            ViewBindings.findChildViewById<RoundedImageView>(view, id)
        if (iconUp == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.iconUpContainer
        val iconUpContainer =
            ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (iconUpContainer == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.image
        val image =
            ViewBindings.findChildViewById<RoundedImageView>(view, id)
        if (image == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.imageContainer
        val imageContainer =
            ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (imageContainer == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        id = R.id.photoApplicationAndPlatformContainer
        // This is the tenth and last required view; after it every constructor argument below is
        // known to be non-null.
        val photoApplicationAndPlatformContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)

        if (photoApplicationAndPlatformContainer == null) {
            val name = view.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        // The root must be a ConstraintLayout or this cast throws. The arguments are passed
        // positionally, so their order must follow ContentBinding's constructor.
        return ContentBinding(
            view as ConstraintLayout,
            container,
            bgImage,
            fullName,
            iconDown,
            iconDownContainer,
            iconUp,
            iconUpContainer,
            image,
            imageContainer,
            photoApplicationAndPlatformContainer,
        )
    }
}

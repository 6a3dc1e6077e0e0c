/*
 * Shows a user card from a UserDetailedModel: photo, full name, balance and an optional line about
 * when advertising hiding expires. The item is declared over any Parcelable, but bindView casts
 * itemModel to UserDetailedModel, so any other model throws ClassCastException at bind time.
 * createViewBinding builds the CardBinding from the card's child views, and bindView relies on
 * getting that binding type.
 */
package app.profile.items

import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.CardBinding
import app.util.CoreUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.ru.notifications.vk.core.model.user.UserDetailedModel
import com.ru.notifications.vk.feature.profile.R

/**
 * The layout and span flag come from the caller. The layout must contain every id that
 * createViewBinding looks up.
 */
class UserProfileItem(
    layout: Int,
    isFullSpan: Boolean,
    itemModel: Parcelable
) : ParcelableDataItem<Parcelable>(layout, isFullSpan, itemModel) {
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as CardBinding
        val mode = itemModel as UserDetailedModel

        val photo = mode.photo
        // The same photo goes into two views. With no photo, each view is cleared so it does not
        // keep an image set by an earlier bind.
        if (photo != null) {
            loadImage(binding.favoriteIcon, photo)
        } else {
            binding.favoriteIcon.setImageDrawable(null)
        }
        if (photo != null) {
            loadImage(binding.iconView, photo)
        } else {
            binding.iconView.setImageDrawable(null)
        }
        binding.subtitleView.text = mode.fullName
        // The balance is shown in its plain toString form, with no formatting applied here.
        binding.captionView.text = mode.balance.toString()
        val expire = mode.advertisingHideExpireFormatted
        // A null expiry hides the title view. Otherwise the formatted value goes into the
        // advertising_hide_expire_in string and the view is shown, so visibility is reset on every
        // bind.
        if (expire != null) {
            binding.titleView.text =
                binding.root.context.getString(R.string.advertising_hide_expire_in, expire)
            binding.titleView.isVisible = true
        } else {
            binding.titleView.isVisible = false
        }
    }

    override fun createViewBinding(view: View): ViewBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id.advertising_hide_expire
        val advertisingHideExpire = CoreUtils.findChildViewById(id, view) as AppCompatTextView?
        if (advertisingHideExpire != null) {
            id = R.id.balance
            val balance = CoreUtils.findChildViewById(id, view) as AppCompatTextView?
            if (balance != null) {
                id = R.id.balance_container
                // balance_container is only checked for presence and is not passed to the binding,
                // but a layout without it still fails here.
                if ((CoreUtils.findChildViewById(id, view) as LinearLayout?) != null) {
                    id = R.id.bg_image
                    val bgImage = CoreUtils.findChildViewById(id, view) as AppCompatImageView?
                    if (bgImage != null) {
                        id = R.id.full_name
                        val fullName = CoreUtils.findChildViewById(id, view) as AppCompatTextView?
                        if (fullName != null) {
                            id = R.id.image
                            val image = CoreUtils.findChildViewById(id, view) as RoundedImageView?
                            if (image != null) {
                                // The root is cast to ConstraintLayout last, so a different root
                                // type throws ClassCastException even when all children are
                                // present.
                                return CardBinding(
                                    view as ConstraintLayout,
                                    advertisingHideExpire,
                                    balance,
                                    bgImage,
                                    fullName,
                                    image
                                )
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup tried; for example, it is R.id.image when only the image is
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

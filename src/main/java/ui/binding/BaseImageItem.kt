/*
 * Binds image URLs into ImageViews for a list item and keeps one ImageLoader per ImageView. That
 * loader is created on first bind and reused on every later bind of the same view. A null or empty
 * URL clears the view instead of loading.
 */
package ui.binding

import android.widget.ImageView
import image.ImageLoader

abstract class BaseImageItem(
    viewType: Int,
    isFullWidth: Boolean = false,
    payload: Any? = null
) : BaseViewBindingItem(viewType, isFullWidth, false, payload) {
    val isCacheEnabled = true

    /**
     * This list starts as null and is created when the first loader is added.
     */
    var imageViews: ArrayList<ImageLoader>? = null
    fun bindImage(imageView: ImageView, imageUrl: String?) {
        var imageLoader = imageViews?.find { it.imageView == imageView }

        if (imageLoader == null) {
            imageLoader = ImageLoader().also {
                // A new loader is attached with true once, and the line below then attaches it
                // again with false. On every later bind, only the false call runs.
                it.attach(imageView, true)

                if (imageViews == null) {
                    imageViews = arrayListOf()
                }

                imageViews?.add(it)
            }
        }

        imageLoader.attach(imageView, false)

        // Clearing the bitmap keeps a reused view from still showing an earlier item's image.
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageBitmap(null)
        } else {
            imageLoader.loadImage(imageUrl, isCacheEnabled)
        }
    }
}

package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager as GlideRequests

/**
 * Class to load the image from internet and show in your specified ImageView via Glide.
 */
class ImageLoader {

    /**
     * Loads the current url again (posted by ImageLoadListener after a network failure).
     */
    val retryRunnable = Runnable { url?.let { loadImage(it, clearImage) } }

    var url: String? = null
    var imageView: ImageView? = null
    var clearImage: Boolean = false

    /**
     * url and clearImage are stored even with no view, so a later attach keeps them unless it
     * clears.
     */
    fun loadImage(url: String, clearImage: Boolean) {
        this.url = url
        this.clearImage = clearImage
        if (imageView != null) {
            if (clearImage) imageView!!.setImageDrawable(null)
            // The earlier request on this view is cleared before the new load so two loads never
            // race into it.
            try {
                (Glide.with(imageView!!.context) as GlideRequests).clear(imageView!!)
                (Glide.with(imageView!!.context) as GlideRequests).load(url).listener(ImageLoadListener(url, this)).into(imageView!!)
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    fun attach(imageView: ImageView, clearImage: Boolean) {
        // With clearImage, the old view loses its request and pending retry and url is forgotten;
        // otherwise only the view is swapped.
        if (clearImage) {
            with(this.imageView) {
                this?.run {
                    try {
                        (Glide.with(context) as GlideRequests).clear(this@ImageLoader.imageView!!)
                    } catch (e: Exception) {
                        // Failures are ignored
                    }
                    removeCallbacks(retryRunnable)
                    this@ImageLoader.imageView = null
                }
            }
            url = null
        }
        this.imageView = imageView
    }
}

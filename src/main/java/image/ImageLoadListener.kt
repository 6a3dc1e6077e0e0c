/*
 * Glide listener that schedules a retry on its ImageLoader after a network failure. A retry
 * happens when a load fails, the loader still holds an ImageView, and the failure's cause is an
 * IOException, which includes UnknownHostException. In that case it posts the loader's
 * retryRunnable on that view one second later. Both callbacks return false, so Glide still handles
 * the result or error as usual.
 */
package image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import java.io.IOException
import java.net.UnknownHostException

class ImageLoadListener(url: String, private val loader: ImageLoader) : RequestListener<Drawable> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        with(loader) {
            if (imageView != null) {
                // Retry the load after a network failure
                if (exception!!.cause is UnknownHostException || exception.cause is IOException) {
                    // Removing it first leaves at most one retry pending for the view, even after
                    // repeated failures.
                    imageView!!.removeCallbacks(retryRunnable) // Remove the previous call if still exists
                    imageView!!.postDelayed(retryRunnable, 1000)
                }
            }
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}

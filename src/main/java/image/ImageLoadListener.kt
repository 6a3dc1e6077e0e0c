package image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource as a_2
import com.bumptech.glide.load.engine.GlideException as w_2
import com.bumptech.glide.request.target.Target as g_2
import com.bumptech.glide.request.RequestListener
import java.io.IOException
import java.net.UnknownHostException

class ImageLoadListener(url: String, private val loader: ImageLoader) : RequestListener<Drawable> {

    /**
     * exception must be non-null when a view is attached, or this throws.
     */
    override fun onLoadFailed(exception: w_2?, model: Any?, target: g_2<Drawable>, isFirstResource: Boolean): Boolean {
        with(loader) {
            // Retries only while a view is attached, and only for IOException causes
            // (UnknownHostException is one), one second later.
            if (imageView != null) {
                // Retry the load after a network failure
                if (exception!!.cause is UnknownHostException || exception.cause is IOException) {
                    imageView!!.removeCallbacks(retryRunnable) // Remove the previous call if still exists
                    imageView!!.postDelayed(retryRunnable, 1000)
                }
            }
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: g_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        return false
    }
}

/*
 * Static helpers over DivImageLoader: preloading is always reported as off, and both load helpers
 * pass only the URL and callback to the loader, ignoring the priority argument.
 */
package app.image.loading;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public abstract class ImageLoadingUtils {

    public static final Boolean isPreloadingEnabled(DivImageLoader loader) {
        // Returns false without consulting the loader.
        return false;
    }

    public static final LoadReference loadImageRef(DivImageLoader loader, String url, DivImageDownloadCallback callback, int priority) {
        return loader.loadImage(url, callback);
    }

    /**
     * Same forwarding as loadImageRef, but through loadImageBytes.
     */
    public static final LoadReference loadImageBytesRef(DivImageLoader loader, String url, DivImageDownloadCallback callback, int priority) {
        return loader.loadImageBytes(url, callback);
    }
}

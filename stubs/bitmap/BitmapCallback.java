// Stand-in for a bitmap-ready callback of an SDK (unidentified) (not served), with only the members app.util3.SdkHelper uses.
// Does nothing real: no media, no ads, no tracking.
package bitmap;

public interface BitmapCallback {
    void onBitmapReady(android.graphics.Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super android.graphics.Bitmap> transition);
}

/*
 * Holds a load listener, a message, an error and a kind, and when run passes all three values to
 * UnityAds.b when kind is 0 and to UnityAds.c for any other kind. All fields are final, so every
 * run of one instance makes the same call.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class LoadErrorRunnable implements Runnable {
   public final int kind;
   public final IUnityAdsLoadListener listener;
   public final String message;
   public final Throwable error;

   public LoadErrorRunnable(IUnityAdsLoadListener listener, String message, Throwable error, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.message = message;
      this.error = error;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         String message = this.message;
         Throwable error = this.error;
         UnityAds.b(this.listener, message, error);
         break;
      default:
         message = this.message;
         error = this.error;
         UnityAds.c(this.listener, message, error);
      }

   }
}

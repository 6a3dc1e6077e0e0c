/*
 * Holds a listener, an error and a kind, and when run passes the listener and error to one of two
 * UnityAds static methods: f when kind is 0, e for any other kind.
 */
package ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitializationErrorRunnable implements Runnable {
   public final int kind;
   public final IUnityAdsInitializationListener listener;
   public final Throwable error;

   public InitializationErrorRunnable(IUnityAdsInitializationListener listener, Throwable error, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.error = error;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         UnityAds.f(this.listener, this.error);
         break;
      default:
         UnityAds.e(this.listener, this.error);
      }

   }
}

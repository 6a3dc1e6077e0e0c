/*
 * Packs one deferred call as a kind number plus two Object slots, and run() casts target and
 * argument to the types that kind needs before calling into Tapjoy, InMobi, AppMetrica or other
 * SDK classes. Kinds 0 to 28 each have a case, and any other value falls to the default hg_2
 * branch. Nothing is checked until run(), so pairing a kind with the wrong objects surfaces as
 * ClassCastException only when the runnable executes. The second constructor fixes kind 23 for the
 * set-user-ID path.
 */
package tapjoy.runnables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.A1;
import com.inmobi.media.Bk;
import com.inmobi.media.Lh;
import com.inmobi.media.Mh;
import com.inmobi.media.S1;
import com.inmobi.media.Sk;
import com.inmobi.media.X2;
import com.inmobi.media.Xk;
import com.inmobi.media.Yi;
import com.inmobi.media.Yl;
import com.inmobi.media.b6_2;
import com.inmobi.media.hc_2;
import com.inmobi.media.i2_2;
import com.inmobi.media.j2_2;
import com.inmobi.media.yl_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.maticoo.sdk.video.exo.M;
import com.tapjoy.TJError;
import com.tapjoy.TJOfferwallDiscoverRequestListener;
import com.tapjoy.TJOfferwallDiscoverView;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyPluginAPI;
import com.tapjoy.c0_2;
import com.tapjoy.internal.g1_2;
import com.tapjoy.internal.k2_2;
import com.tapjoy.internal.w1_2;

import app.utils.m_2;

import hr.a_2;

import io.appmetrica.analytics.impl.Db;
import io.appmetrica.analytics.impl.L0;
import io.appmetrica.analytics.impl.V;
import io.appmetrica.analytics.impl.cd_2;
import io.appmetrica.analytics.impl.hg_2;
import io.appmetrica.analytics.impl.ig;
import io.appmetrica.analytics.impl.sg_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order is kind, target, argument here, but argument then listener in the kind-23
     * constructor below.
     */
    public TapjoyDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((TJOfferwallDiscoverView) target).a((String) this.argument);
                return;
            case 1:
                TapjoyPluginAPI.a((Activity) target, (DisplayMetrics) this.argument);
                return;
            // Cases 2 and 3 differ only in the cast on argument, which selects a different a
            // overload on c0_2.
            case 2:
                ((c0_2) target).a((TJError) this.argument);
                return;
            case 3:
                ((c0_2) target).a((TJTaskHandler) this.argument);
                return;
            case 4:
                m_2 executor = (m_2) target;
                Runnable runnable = (Runnable) this.argument;
                // getClass() throws NullPointerException for a null target, so a missing executor
                // fails before the runnable starts rather than in finally.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            case 5:
                A1.a((A1) target, (yl_2) this.argument);
                return;
            case 6:
                Bk.a((Sk) target, (Bitmap) this.argument);
                return;
            case 7:
                Mh.a((zv.c_2) target, (Lh) this.argument);
                return;
            case 8:
                S1.a((Context) target, (S1) this.argument);
                return;
            case 9:
                Xk.a((Intent) target, (Context) this.argument);
                return;
            case 10:
                Yi.b((Yi) target, (String) this.argument);
                return;
            // Cases 11 to 15 all call Yl.a, and the cast on argument decides which overload Java
            // binds, so changing a cast changes the method called.
            case 11:
                Yl.a((Yl) target, (InMobiAdRequestStatus) this.argument);
                return;
            case 12:
                Yl.a((Yl) target, (AdMetaInfo) this.argument);
                return;
            case 13:
                Yl.a((Yl) target, (String) this.argument);
                return;
            case 14:
                Yl.a((Yl) target, (yl_2) this.argument);
                return;
            case 15:
                Yl.a((Yl) target, (i2_2) this.argument);
                return;
            // Cases 16 and 17 likewise pick a b6_2.a overload by the static type of target, a Map
            // or an Integer.
            case 16:
                b6_2.a((Map) target, (Context) this.argument);
                return;
            case 17:
                b6_2.a((Integer) target, (Context) this.argument);
                return;
            case 18:
                b6_2.b((WindowInsets) target, (Context) this.argument);
                return;
            case 19:
                hc_2.a((X2) target, (hc_2) this.argument);
                return;
            case 20:
                j2_2.a((j2_2) target, (RelativeLayout) this.argument);
                return;
            case 21:
                ((com.maticoo.sdk.video.exo.drm.i_2) target).b((M) this.argument);
                return;
            case 22:
                g1_2.a((k2_2) target, (TJOfferwallDiscoverRequestListener) this.argument);
                return;
            case 23:
                // Here the string argument comes first and the listener target second, the reverse
                // of the surrounding cases.
                w1_2.a((String) this.argument, (TJSetUserIDListener) target);
                return;
            case 24:
                InMobiSdk.c((SdkInitializationListener) target, (String) this.argument);
                return;
            case 25:
                a_2.a((a_2) target, (HashMap) this.argument);
                return;
            case 26:
                Db.a((Db) target, (V) this.argument);
                return;
            case 27:
                L0.a((L0) target, (PluginErrorDetails) this.argument);
                return;
            case 28:
                cd_2.a((cd_2) target, (List) this.argument);
                return;
            // Any kind outside 0 to 28 lands here and must carry an ig target and an sg_2
            // argument.
            default:
                hg_2.a((ig) target, (sg_2) this.argument);
                return;
        }
    }

    /**
     * Stores the listener as target and the string as argument, so case 23 passes them to w1_2.a
     * in that order.
     */
    public TapjoyDispatchRunnable(String argument, TJSetUserIDListener listener) {
        this.kind = 23;
        this.argument = argument;
        this.target = listener;
    }
}

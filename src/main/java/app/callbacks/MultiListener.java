/*
 * One object implements many single-method callback interfaces, and the int kind chosen at
 * construction decides which branch runs where several interfaces share a method. The caller must
 * pick the kind that matches the interface the instance is used through, because apply, isValid
 * and a(Object) cast their argument to a type fixed by the branch, and a mismatch throws
 * ClassCastException. Methods without a switch ignore kind and go straight to a static helper.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.inmobi.media.Sh;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.drm.F;
import com.maticoo.sdk.video.exo.drm.H;
import com.maticoo.sdk.video.exo.drm.K;
import com.maticoo.sdk.video.exo.drm.x_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.util.r_2;
import com.maticoo.sdk.video.guava.Z0;
import com.tapjoy.TJActivity;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;

import f3.u_2;

import java.util.List;
import java.util.UUID;

import o0.c2;
import o0.v_2;

public final class MultiListener implements q_2, z2.h, b9.h, r_2, Z0, DatabaseOpenHelperProvider, xa.e_2, v_2, HeightCalculatorFactory, PurchasesUpdatedListener, F, com.maticoo.sdk.video.exo.util.j_2, x_2, ValueValidator {

    /**
     * Fixed for the object's lifetime; a value not named in a switch falls to that switch's
     * default branch, so an unknown kind does not throw by itself.
     */
    public final int kind;

    public MultiListener(int value) {
        this.kind = value;
    }

    @Override
    public final H a(UUID uuid) {
        return K.a(uuid);
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 10 and 11 return field b or c of an i3.a_2; any other kind returns the argument
        // itself after a cast to u_2, acting as an identity that still checks the type.
        switch (this.kind) {
            case 10:
                return ((i3.a_2) obj).b;
            case 11:
                return ((i3.a_2) obj).c;
            default:
                return ((u_2) obj);
        }
    }

    @Override
    public final boolean evaluate(int length, int o, int h, int t, int p) {
        // True when o, h and t equal one of two fixed triples and either p equals that triple's
        // fourth value or length is 2; for example o=67, h=79, t=77, p=0 passes with length 2 and
        // fails with length 4.
        return (o == 67 && h == 79 && t == 77 && (p == 77 || length == 2)) || (o == 77 && h == 76 && t == 76 && (p == 84 || length == 2));
    }

    @Override
    public final Object get() {
        return com.maticoo.sdk.video.exo.analytics.g_2.a();
    }

    @Override
    public final ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        // Kind 14 gets a DynamicCardHeightCalculator; every other kind gets a
        // MaxCardHeightCalculator over the same view group and callbacks.
        switch (this.kind) {
            case 14:
                return new DynamicCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
            default:
                return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
        }
    }

    @Override
    public final boolean isValid(Object obj) {
        // Kinds 23 through 28 all accept a Long that is zero or positive, so 0 passes and -1
        // fails; a null argument throws NullPointerException on unboxing.
        switch (this.kind) {
            case 23:
                return (Long) obj >= 0L;
            case 24:
                return (Long) obj >= 0L;
            case 25:
                return (Long) obj >= 0L;
            case 26:
                return (Long) obj >= 0L;
            case 27:
                return (Long) obj >= 0L;
            case 28:
                return (Long) obj >= 0L;
            default:
                // Other kinds treat the value as a String and accept it only when it is non-empty
                // and neither starts nor ends with a slash: a/b passes, while /a, a/ and the empty
                // string fail.
                return ParsingValidatorsKt.doesMatch((java.lang.String) obj, "^(?!/)(.+)(?<!/)$");
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Kind 16 hands the billing result and list to Sh.a, every other kind to Sh.b.
        switch (this.kind) {
            case 16:
                Sh.a(billingResult, list);
                return;
            default:
                Sh.b(billingResult, list);
                return;
        }
    }

    @Override
    public final c2 y(View view, c2 insets) {
        return TJActivity.a(view, insets);
    }

    @Override
    public final void a() {
        ge.e_2.a();
    }

    @Override
    public final void a(Object obj) {
        // Kind 0 calls onRenderedFirstFrame on an A0; kinds 19 and 20 call a() or b() on a drm
        // u_2; any other kind passes 3 and the u_2 to drm e_2.a.
        switch (this.kind) {
            case 0:
                ((A0) obj).onRenderedFirstFrame();
                return;
            case 19:
                ((com.maticoo.sdk.video.exo.drm.u_2) obj).a();
                return;
            case 20:
                ((com.maticoo.sdk.video.exo.drm.u_2) obj).b();
                return;
            default:
                com.maticoo.sdk.video.exo.drm.e_2.a(3, (com.maticoo.sdk.video.exo.drm.u_2) obj);
                return;
        }
    }

    @Override
    public final void a(Object obj, com.maticoo.sdk.video.exo.util.n_2 flags) {
        com.maticoo.sdk.video.exo.analytics.e_2.a((com.maticoo.sdk.video.exo.analytics.c_2) obj, flags);
    }

    /**
     * The exception is not rethrown or recorded.
     */
    @Override
    public final void a(Exception exc) {
    }
}

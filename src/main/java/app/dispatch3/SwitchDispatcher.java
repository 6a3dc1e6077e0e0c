/*
 * Implements twelve callback interfaces in one class and uses the classId fixed at construction to
 * pick the static helper a call forwards to. Every switching method accepts any id, and an id
 * without a case there falls to its default branch. The insets, initialization and first-frame
 * methods ignore classId.
 */
package app.dispatch3;

import android.os.Bundle;
import android.view.View;

import com.maticoo.sdk.video.exo.extractor.mp3.d_2;
import com.maticoo.sdk.video.exo.metadata.id3.m_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import o0.c2;
import o0.v_2;

import yads.ak2;
import yads.b53;
import yads.br;
import yads.cd2;
import yads.cq_2;
import yads.dk0;
import yads.dk1;
import yads.dq;
import yads.fe1;
import yads.fv_2;
import yads.gj1;
import yads.hj1;
import yads.hk1;
import yads.ib_2;
import yads.iv0;
import yads.kk1;
import yads.ku1;
import yads.m5;
import yads.n5;
import yads.nk1;
import yads.nt;
import yads.o43;
import yads.q53;
import yads.rk1;
import yads.rw_2;
import yads.t13;
import yads.t53;
import yads.tc0;
import yads.ti1;
import yads.u53;
import yads.uz_2;
import yads.v01;
import yads.vc0;
import yads.vu2;
import yads.w10;
import yads.x01;
import yads.xw0;
import yads.za0;

public final class SwitchDispatcher
        implements xw0, m_2, br, dk0, nt, gj1, v_2, tc0,
        cq_2, uz_2, fe1, v01 {
    public final int classId;

    public SwitchDispatcher(int classId) {
        this.classId = classId;
    }

    @Override
    public int a_6(Object obj) {
        ti1 item = (ti1) obj;
        // Only id 7 maps to hj1.a; any other id, such as 13, goes to hj1.b. The cast fails if obj
        // is not a ti1.
        switch (classId) {
            case 7:
                return hj1.a(item);
            default:
                return hj1.b(item);
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Id 24 uses vc0.b and all others vc0.c; the reflective exceptions in the throws clause
        // reach the caller unchanged.
        switch (classId) {
            case 24:
                return vc0.b();
            default:
                return vc0.c();
        }
    }

    @Override
    public c2 y(View view, c2 insets) {
        return ib_2.a(view, insets);
    }

    @Override
    public Object apply(Object obj) {
        // Id 13 converts through ku1.a; every other id wraps obj in a new za0, so obj must then be
        // an fv_2 or the cast throws.
        switch (classId) {
            case 13:
                return ku1.a((q53) obj);
            default:
                return new za0((fv_2) obj);
        }
    }

    @Override
    public void onInitializationCompleted() {
        vu2.a();
    }

    /**
     * Casts obj to cd2 and calls onRenderedFirstFrame for any classId; another type throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((cd2) obj).onRenderedFirstFrame();
    }

    @Override
    public dq a(Bundle bundle) {
        // Fifteen ids have their own factory; any id without a case, for example 0, 3 or 24,
        // builds through w10.a.
        switch (classId) {
            case 1:
                return ak2.a(bundle);
            case 2:
                return b53.a(bundle);
            case 5:
                return dk1.a(bundle);
            case 9:
                return hk1.a(bundle);
            case 11:
                return iv0.a(bundle);
            case 12:
                return kk1.a(bundle);
            case 14:
                return m5.a(bundle);
            case 15:
                return n5.a(bundle);
            case 16:
                return nk1.a(bundle);
            case 17:
                return o43.b(bundle);
            case 18:
                return rk1.a(bundle);
            case 20:
                return rw_2.a(bundle);
            case 21:
                return t13.b(bundle);
            case 22:
                return t53.a(bundle);
            case 23:
                return u53.a(bundle);
            default:
                return w10.a(bundle);
        }
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Id 0 checks the five ints with d_2.a; every other id passes them, in the same order, to
        // x01.b.
        switch (classId) {
            case 0:
                return d_2.a(i, i2, i3, i4, i5);
            default:
                return x01.b(i, i2, i3, i4, i5);
        }
    }
}

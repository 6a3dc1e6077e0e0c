/*
 * Gathers many unrelated single-method callbacks into one class, so each can be supplied as a
 * TypeSwitchAdapter built with a chosen kind. Most methods ignore kind and forward their argument
 * to a fixed static method elsewhere; only a(Bundle) and apply read it to choose a target. The
 * kind given at construction has to match the interface the instance is handed to, because a
 * mismatched kind simply picks another branch.
 */
package com.my.tracker.obfuscated;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import callback.Callback;
import entry.Entry;
import holder.ValueHolder;
import listener.Listener;
import results.ResultCallback;
import wrapper.DelegateWrapper;

import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.exo.J0;
import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.O;
import com.maticoo.sdk.video.exo.O0;
import com.maticoo.sdk.video.exo.P0;
import com.maticoo.sdk.video.exo.R0;
import com.maticoo.sdk.video.exo.S;
import com.maticoo.sdk.video.exo.T0;
import com.maticoo.sdk.video.exo.V;
import com.maticoo.sdk.video.exo.V0;
import com.maticoo.sdk.video.exo.Y;
import com.maticoo.sdk.video.guava.T;
import com.maticoo.sdk.video.guava.Z0;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * One implementation shared by several callback types; {@code kind} selects the behaviour
 * where a method serves more than one case.
 */
public final class TypeSwitchAdapter implements ValueProvider, ResultCallback, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.h, Callback, Listener, com.maticoo.sdk.video.exo.util.q_2, com.maticoo.sdk.video.exo.k_2, Z0, T {
    /**
     * Fixed at construction and read only by a(Bundle) and apply.
     */
    public final int kind;

    public TypeSwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public com.maticoo.sdk.video.exo.l_2 a(Bundle bundle) {
        // Kinds 9 to 26 each route to their own class's static method. Every other value,
        // including 0 to 8, uses the t0_2.b default.
        switch (this.kind) {
            case 9:
                return J0.a(bundle);
            case 10:
                return M.a(bundle);
            case 11:
                return O.b(bundle);
            case 12:
                return O0.b(bundle);
            case 13:
                return P0.b(bundle);
            case 14:
                return R0.a(bundle);
            case 15:
                return S.a(bundle);
            case 16:
                return T0.a(bundle);
            case 17:
                return V.a(bundle);
            case 18:
                return V0.a(bundle);
            case 19:
                return Y.a(bundle);
            case 20:
                return com.maticoo.sdk.video.exo.a0_2.a(bundle);
            case 21:
                return com.maticoo.sdk.video.exo.offline.q_2.a(bundle);
            case 22:
                return com.maticoo.sdk.video.exo.b0_2.a(bundle);
            case 23:
                return com.maticoo.sdk.video.exo.d0_2.a(bundle);
            case 24:
                return com.maticoo.sdk.video.exo.g0_2.a(bundle);
            case 25:
                return com.maticoo.sdk.video.exo.h0_2.a(bundle);
            case 26:
                return com.maticoo.sdk.video.exo.j0.a(bundle);
            default:
                return com.maticoo.sdk.video.exo.t0_2.b(bundle);
        }
    }

    // Only fails when the holder carries no value.
    @Override
    public void accept(Object obj) {
        ((ValueHolder) obj).value.getClass();
    }

    @Override
    public Object apply(Object obj) {
        // Kind 5 reads the wrapped delegate and returns its simple class name. Every other kind
        // casts obj to Entry and returns its value field, so passing a DelegateWrapper with
        // another kind throws ClassCastException.
        switch (this.kind) {
            case 5:
                return ((DelegateWrapper) obj).getDelegate().getClass().getSimpleName();
            default:
                return ((Entry) obj).value;
        }
    }

    @Override
    public Object get() {
        // Returns a new instance on each call; nothing is shared between calls.
        return new com.maticoo.sdk.video.exo.o_2();
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // Forwards the invocation unchanged to SharedInstances.
        SharedInstances.a(invocation);
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result arrives as Object and is cast to ActivityResult before being forwarded.
        FullScreenWebViewDisplay.e((ActivityResult) obj);
    }

    @Override
    public void onReady(String token) {
        // The ready token is handed to InMemoryTokenStorage.
        InMemoryTokenStorage.a(token);
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return com.vungle.ads.internal.util.i_2.a(inputStream);
    }

    @Override
    public Object provide() {
        // Ignores kind and always delegates to ValueFactory.createDefault, unlike
        // StringContextSupplier, which passes a key.
        return ValueFactory.createDefault();
    }

    @Override
    public Object a_6(Object obj) {
        // Casts obj to f_2 and wraps it in a new e_2 on each call.
        return new com.maticoo.sdk.video.exo.analytics.e_2((com.maticoo.sdk.video.exo.util.f_2) obj);
    }

    @Override
    public void a(Object obj) {
        // Casts obj to A0 before passing it to A.a, so any other type throws ClassCastException.
        A.a((A0) obj);
    }
}

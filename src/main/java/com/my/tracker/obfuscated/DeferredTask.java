/*
 * Defers a call into one of several billing, key-value or session handlers. The constructor stores
 * a target, two arguments and a kind, and run later casts them and calls the matching static
 * handler method with the target as its first argument. The fields are plain Object, so a mismatch
 * between kind and the stored types only surfaces when run executes, as a ClassCastException.
 */
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.my.tracker.MyTrackerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several deferred handler calls; {@code kind} selects which one.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Parameter order (target, argument, extra, kind) differs from the field order; kind comes
     * last.
     */
    public DeferredTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Unlike the other kinds, kind 0 needs extra to be an ArrayList, not just any List.
     */
    private final void requestProductInfo() {
        HuaweiBillingHandler handler = (HuaweiBillingHandler) this.target;
        HuaweiBillingHandler.onProductInfoRequest(handler, (ProductInfoReq) this.argument, (ArrayList) this.extra);
    }

    private final void handleProductInfo() {
        HuaweiBillingHandler handler = (HuaweiBillingHandler) this.target;
        HuaweiBillingHandler.onProductInfoResult(handler, (ProductInfoResult) this.argument, (List) this.extra);
    }

    @Override
    public final void run() {
        // Kinds 0 to 6 are listed explicitly; kind 7 or any other unlisted value, negative
        // included, falls to the default and runs SessionProvider.runCollect.
        switch (this.kind) {
            case 0:
                requestProductInfo();
                return;
            case 1:
                handleProductInfo();
                return;
            case 2:
                HuaweiBillingHandler huaweiHandler = (HuaweiBillingHandler) this.target;
                HuaweiBillingHandler.onProductInfoError(huaweiHandler, (Exception) this.argument, (List) this.extra);
                return;
            case 3:
                StoreBillingHandler queryHandler = (StoreBillingHandler) this.target;
                StoreBillingHandler.onQueryResult(queryHandler, (StoreBillingHandler.QueryResult) this.argument, (List) this.extra);
                return;
            case 4:
                StoreBillingHandler requestHandler = (StoreBillingHandler) this.target;
                StoreBillingHandler.onRequestResult(requestHandler, (StoreBillingHandler.RequestResult) this.argument, (List) this.extra);
                return;
            case 5:
                GoogleBillingHandler googleHandler = (GoogleBillingHandler) this.target;
                GoogleBillingHandler.onBillingResult(googleHandler, (BillingResult) this.argument, (List) this.extra);
                return;
            case 6:
                KeyValueHandler keyValueHandler = (KeyValueHandler) this.target;
                KeyValueHandler.handle(keyValueHandler, (String) this.argument, (String) this.extra);
                return;
            default:
                // The default case expects a SessionProvider target, a String argument and an
                // OkHttpClientProvider as extra.
                SessionProvider.runCollect((SessionProvider) this.target, (String) this.argument, (MyTrackerConfig.OkHttpClientProvider) this.extra);
                return;
        }
    }
}

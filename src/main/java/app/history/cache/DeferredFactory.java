/*
 * Builds an object on each invoke call from four values fixed at construction. Kinds 1, 2 and 3
 * give a new HistoryV2StoreParameters; 0, 4 and every other value go to ClipboardToasts.create.
 * Size, enabled and persistent are passed in that order in every case.
 */
package app.history.cache;

import app.common.callback.Function0;

import app.grouphistory.menu.ClipboardToasts;
import app.history.state2.HistoryV2StoreParameters;

public final class DeferredFactory implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final boolean persistent;
    public final int size;

    /**
     * The first int is the size and the second is the kind, so new DeferredFactory(10, 1, true,
     * false) stores size 10 and kind 1.
     */
    public DeferredFactory(int i, int i2, boolean z, boolean z2) {
        this.kind = i2;
        this.size = i;
        this.enabled = z;
        this.persistent = z2;
    }

    @Override
    public final Object invoke() {
        boolean z = this.persistent;
        boolean z2 = this.enabled;
        int i = this.size;
        switch (this.kind) {
            case 0:
                return ClipboardToasts.create(i, z2, z);
            case 1:
                return new HistoryV2StoreParameters(i, z2, z);
            case 2:
                return new HistoryV2StoreParameters(i, z2, z);
            case 3:
                return new HistoryV2StoreParameters(i, z2, z);
            case 4:
                return ClipboardToasts.create(i, z2, z);
            default:
                return ClipboardToasts.create(i, z2, z);
        }
    }
}

/*
 * Forwards MediaCodec frame-rendered notifications to one of four owner types, chosen by the kind
 * fixed at construction. Each branch casts owner and callback to the types that branch expects. It
 * then passes the codec, presentation time and nanotime on unchanged. If owner or callback does
 * not match its kind, the first rendered frame throws ClassCastException.
 */
package app.background;

import android.media.MediaCodec;
import android.os.Handler;

import com.maticoo.sdk.video.exo.mediacodec.F;
import com.maticoo.sdk.video.exo.mediacodec.b_2;

import yads.ji_2;
import yads.m33;
import yads.ni1;

public final class FrameRenderedAdapter implements MediaCodec.OnFrameRenderedListener {
    /**
     * Values 0, 1 and 2 each select a fixed owner type; any other value uses the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object callback;

    public FrameRenderedAdapter(Object owner, Handler.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0:
                ((ji_2) this.owner).a((ni1) this.callback, codec, presentationTimeUs, nanoTime);
                return;
            case 1:
                ((m33) this.owner).a((ni1) this.callback, codec, presentationTimeUs, nanoTime);
                return;
            case 2:
                ((F) this.owner).a((com.maticoo.sdk.video.exo.mediacodec.m_2) this.callback, codec, presentationTimeUs,
                        nanoTime);
                return;
            default:
                ((b_2) this.owner).a((com.maticoo.sdk.video.exo.mediacodec.m_2) this.callback, codec, presentationTimeUs,
                        nanoTime);
                return;
        }
    }
}

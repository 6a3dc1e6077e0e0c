/*
 * Implements h72 by passing each int that a() receives straight to b on the held wb0 player.
 */
package app.background;

import yads.h72;
import yads.wb0;

public final class BufferSizeListener implements h72 {

    public final wb0 player;

    public BufferSizeListener(wb0 player) {
        this.player = player;
    }

    public final void a(int bufferSize) {
        this.player.b(bufferSize);
    }
}

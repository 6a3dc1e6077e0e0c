/*
 * Sends each touch on a view to one of four static InMobiAdActivity handlers chosen by kind,
 * passing the activity along with the view and event.
 */
package inmobi.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final InMobiAdActivity activity;

    public InMobiTouchDispatcher(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged, and it tells Android whether the touch was
        // consumed; any kind other than 0, 1 or 2, negatives included, reaches d.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}

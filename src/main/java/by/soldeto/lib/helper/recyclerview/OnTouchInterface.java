package by.soldeto.lib.helper.recyclerview;

import android.view.MotionEvent;

/**
 * Touch callback of LikePlayTouchController: each intercepted event is handed to onMotionEvent.
 */
public interface OnTouchInterface {
    boolean onMotionEvent(MotionEvent ev);
}

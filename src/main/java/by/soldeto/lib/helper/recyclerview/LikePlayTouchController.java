/*
 * Forwards each intercepted touch event to the overridable onMotionEvent and never claims the
 * gesture, so the RecyclerView and its children still receive every touch.
 */
package by.soldeto.lib.helper.recyclerview;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class LikePlayTouchController implements RecyclerView.OnItemTouchListener, OnTouchInterface {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        onMotionEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public boolean onMotionEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

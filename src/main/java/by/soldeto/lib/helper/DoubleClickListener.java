/*
 * Click listener that tells single from double clicks: a first click schedules onSingleClick 200
 * ms later on a Handler, and a second click inside that window cancels it and calls onDoubleClick
 * instead.
 */
package by.soldeto.lib.helper;

import android.os.Handler;
import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    // The time in which the second tap should be done in order to qualify as
    // a double click
    private static final long DOUBLE_CLICK_TIME_DELTA = 200;//milliseconds

    private long lastClickTime = 0;
    /**
     * The no-argument Handler uses the creating thread's Looper, so construct this on a looper
     * thread such as the UI thread.
     */
    private Handler handler = new Handler();
    private View view;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onSingleClick(view);
        }
    };

    @Override
    public void onClick(View v) {
        view = v;
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            handler.removeCallbacks(runnable);
            // Reset so a third quick click starts a new pair instead of forming another double.
            lastClickTime = 0;
            onDoubleClick(v);
        } else {
            runTimer();
            lastClickTime = clickTime;
        }
    }

    private void runTimer() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DOUBLE_CLICK_TIME_DELTA);
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}

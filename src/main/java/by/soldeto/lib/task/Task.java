/*
 * Runs an AsyncInterface's callbacks around an AsyncTask, optionally after a delay. The static
 * factories build a task and start it at once. startTask either posts delayRunnable on a Handler
 * or executes the task immediately. In delay-only mode the Handler fires afterDelay and no
 * background work runs. Otherwise before runs first, then asyncWork and asyncWorkWithResult in
 * doInBackground, then afterAsync or cancelled on the main thread. Outside delay-only mode,
 * inProgress blocks a second start while one is running.
 */
package by.soldeto.lib.task;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import by.soldeto.lib.helper.Delay;
import by.soldeto.lib.task.listeners.AsyncInterface;

import java.util.concurrent.Executors;

public class Task extends AsyncTask<Void, Void, Object> {

    /**
     * True when the Handler has already waited and should launch the background work;
     * doInBackground reads it to avoid waiting twice.
     */
    private boolean run;
    private boolean onlyDelay = false;
    private AsyncInterface asyncInterface = null;
    private int delay = 0;
    private boolean inProgress = false;
    private Runnable delayRunnable = new Runnable() {
        public void run() {
            if(asyncInterface != null) {
                asyncInterface.afterDelay();
            }
            if(run) {
                runAsync();
            } else {
                inProgress = false;
            }
        }
    };
    /**
     * Has no Looper argument, so it posts to the Looper of the thread that constructs the Task.
     */
    private Handler handler = new Handler();

    public Task () {}

    private Task(AsyncInterface asyncInterface, int delay, boolean onlyDelay) {
        this.asyncInterface = asyncInterface;
        this.delay = delay;
        this.onlyDelay = onlyDelay;

        startTask();
    }
    public static Task async(AsyncInterface ai) {
        return async(0, ai);
    }
    public static Task delay(int delay, AsyncInterface ai) {
        return new Task(ai, delay, true);
    }
    public static Task async(int delay, AsyncInterface ai) {
        return new Task(ai, delay, false);
    }

    public Task setAsyncInterface(AsyncInterface asyncInterface) {
        this.asyncInterface = asyncInterface;
        return this;
    }

    public Task setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public boolean startTask() {

        // Delay-only mode skips the inProgress guard and before; for example, delay(500, ai) calls
        // only afterDelay, 500 ms later.
        if(delay > 0 && onlyDelay) {
            run = false;
            handler.postDelayed(delayRunnable, delay);
            return true;
        }

        if(!inProgress) {

            inProgress = true;

            if(asyncInterface != null)
                asyncInterface.before(this);

            if(delay == 0 && !onlyDelay)
                runAsync();

            if(delay > 0 && !onlyDelay) {
                run = true;
                handler.postDelayed(delayRunnable, delay);
            }

            return true;

        }
        return false;
    }
    /**
     * A new single-thread executor on each run gives every task its own thread instead of the
     * shared serial executor.
     */
    private void runAsync() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            executeOnExecutor(Executors.newSingleThreadExecutor());
        else
            execute();
    }
    @Override
    protected Object doInBackground(Void... params) {

        if(isCancelled()) {
            return null;
        }

        // Waits here only when the Handler has not already waited for the delay.
        if(delay > 0 && !run) {
            Delay.thread(delay);
        }

        if(isCancelled()) {
            return null;
        }

        if(asyncInterface != null) {
            asyncInterface.asyncWork(this);
            if(isCancelled()) {
                return null;
            } else {
                return asyncInterface.asyncWorkWithResult(this);
            }
        }
        return null;
    }
    @Override
    protected void onPostExecute(Object result) {

        if(isCancelled()) {
            if(asyncInterface != null)
                asyncInterface.cancelled(this);
        } else {
            if(asyncInterface != null) {
                asyncInterface.afterAsync(this);
                asyncInterface.afterAsync(this, result);
            }
            inProgress = false;
        }

    }

    @Override
    protected void onCancelled() {
        if(asyncInterface != null)
            asyncInterface.cancelled(this);
        inProgress = false;
    }

    /**
     * Removes a pending delayed start and cancels without interrupting; doInBackground checks
     * isCancelled between steps so it can stop early.
     */
    public void stop() {
        handler.removeCallbacks(delayRunnable);
        cancel(false);
    }

    public boolean isOnlyDelay() {
        return onlyDelay;
    }

    public Task setOnlyDelay(boolean onlyDelay) {
        this.onlyDelay = onlyDelay;
        return this;
    }
}

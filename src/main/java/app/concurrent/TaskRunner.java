/*
 * Dispatches on an integer type code to one of many short tasks, each taking its inputs from owner
 * and payload by casting them. Several codes pass a future's outcome to a callback or
 * continuation, and many others refresh list or pull-to-refresh views and then clear a view tag.
 * Codes 18 and 23 drain task queues and overwrite payload with each task they take. toString for
 * code 23 reads payload to report what is running. Any code without its own case, including
 * negative values, falls to the default branch.
 */
package app.concurrent;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.c2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h;
import androidx.recyclerview.widget.v_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.o_2;

import auth.AuthenticationComponent;
import consumers.ResultConsumer;
import app.common.coroutine.EmptyContext;
import coroutines.CancellableContinuation;
import coroutines.CompletionHandler;
import coroutines.CoroutinesKt;
import db.FailureAwareFuture;
import dialogs.DialogHolder;
import dispatch.Scheduler;
import dispatch.WorkQueue;
import entries.Entry;
import errors.ErrorCode;
import errors.ErrorReporter;
import executor.ExecutorTask;
import fontcallbacks.FontCallback;
import fonts.FontHolder;
import handlers.HandlerHolder;
import history.HistoryBinding;
import historystate.HistoryState;
import util.MultiTypeHolder;
import io.SettingsSuccessState;
import items.ItemBinding;
import layouts.CoordinatorLayoutBinding;
import app.ui.binding2.ListScreenBinding;
import lists.ListBinding;
import loader.ResourceLoader;
import loading.LoadRunnable;
import logging.Logger;
import profile.ProfileSuccessState;
import recreation.ActivityRecreator;
import recreation.LifecycleCallbacks;
import recycler.RecyclerBinding;
import resources.ResourceGuard;
import app.notifications.history.SideSheetEdgeHelper;
import scan.ScanResult;
import sequential.TimeSource;
import app.ads3.TabEntry;
import binding.FragmentTargetsBinding;
import targetsetting.TargetSettingsState;
import util.DisplayUtil;

import com.bumptech.glide.f_2;

import j$.util.DesugarCollections;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import ru.soldeto.viewpostsmart.R;

/**
 * Runnable whose work is selected by {@link #type}; {@link #owner} and {@link #payload}
 * hold the objects the selected task works on.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). Codes 0 and 23 also have their own toString text.
     */
    public final int type;
    public final Object owner;
    /**
     * Not final: code 18 replaces it with each polled task, and drainQueue stores the running task
     * here and nulls it afterwards.
     */
    public Object payload;

    /**
     * Arguments arrive as (type, payload, owner), not in field order, so swapping the last two at
     * a call site makes the casts in run() fail.
     */
    public TaskRunner(int type, Object payload, Object owner) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            // An outcome already recorded on a FailureAwareFuture is reported without calling
            // getDone. An ExecutionException is unwrapped to its cause, and any other throwable
            // from getDone is passed as is. onSuccess runs only when no failure was found.
            case 0:
                final ResultCallback callback0 = (ResultCallback) owner;
                ResultFuture future = (ResultFuture) payload;
                if ((future instanceof FailureAwareFuture)) {
                    Throwable failure = ((FailureAwareFuture) future).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        callback0.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = DisplayUtil.getDone(future);
                } catch (ExecutionException e) {
                    callback0.onFailure(e.getCause());
                    return;
                } catch (Throwable cause) {
                    callback0.onFailure(cause);
                    return;
                }
                callback0.onSuccess(value);
                return;
            case 1:
                HistoryBinding binding = (HistoryBinding) owner;
                // Same pattern as codes 7, 15, 16, 22, 26 and 28: invalidate the list's item
                // decorations, here also refresh the adapter, then clear the view's
                // VIEW_POST_SMART_RUNNABLE tag.
                binding.recyclerView.invalidateItemDecorations();
                binding.adapter.refresh();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            // Copies the state's refresh flag onto the SwipeRefreshLayout, then clears its tag.
            // Codes 17 and 27 and the default branch do the same with other state types.
            case 2:
                ((SwipeRefreshLayout) payload).setRefreshing(((HistoryState) owner).isRefreshing);
                ((SwipeRefreshLayout) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 3:
                c2 store = (c2) owner;
                h differ = (h) store.g;
                // Only apply the result if no newer list was submitted in the meantime.
                if (differ.g == store.c) {
                    // On a match, differ.e gets the new list and differ.f an unmodifiable view of
                    // it. The list differ.f held before is captured first, so differ.a receives it
                    // with the runnable after callback.a has run.
                    List newList = store.e;
                    v_2 callback = (v_2) payload;
                    Runnable runnable = (Runnable) store.f;
                    List oldList = differ.f;
                    differ.e = newList;
                    differ.f = DesugarCollections.unmodifiableList(newList);
                    callback.a(differ.a);
                    differ.a(oldList, runnable);
                }
                return;
            case 4:
                // serialExecutor.a() sits in finally, so it runs after the payload task whether
                // the task returns or throws, and a throwable still propagates.
                androidx.room.v_2 serialExecutor = (androidx.room.v_2) owner;
                try {
                    ((Runnable) payload).run();
                    return;
                } finally {
                    serialExecutor.a();
                }
            case 5:
                CancellableContinuation continuation = (CancellableContinuation) owner;
                // get() waits for the future to complete. On failure the cause is used, or the
                // throwable itself when it has no cause. A CancellationException cancels the
                // continuation, and anything else resumes it with the wrapped failure.
                try {
                    continuation.resumeWith(((ResultFuture) payload).get());
                } catch (Throwable throwable) {
                    Throwable exception = throwable.getCause();
                    if (exception == null) {
                        exception = throwable;
                    }
                    if ((throwable instanceof CancellationException)) {
                        continuation.cancelWithCause(exception);
                        return;
                    }
                    continuation.resumeWith(SideSheetEdgeHelper.wrapFailure(exception));
                }
                return;
            case 6:
                ((CancellableContinuation) owner).invokeHandler((CompletionHandler) payload);
                return;
            case 7:
                ListScreenBinding binding2 = (ListScreenBinding) owner;
                binding2.recyclerView.invalidateItemDecorations();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 8:
                // Each entry, in list order, gets owner's current value stored on it and
                // dispatched to its own listener.
                Iterator iterator = ((ArrayList) payload).iterator();
                while (iterator.hasNext()) {
                    Entry entry = (Entry) iterator.next();
                    Object value8 = ((ScanResult) owner).value;
                    entry.value = value8;
                    entry.dispatch(entry.listener, value8);
                }
                return;
            case 9:
                DialogHolder holder = (DialogHolder) owner;
                holder.dialog.show((Activity) payload);
                return;
            case 10:
                ((LifecycleCallbacks) payload).activity = owner;
                return;
            case 11:
                ((Application) payload).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) owner);
                return;
            case 12:
                Object activity10 = owner;
                Object activityRecreator = payload;
                // Stops the activity through reflection, preferring the method that also takes a
                // reason string and falling back to performStop when that one is null. False is
                // passed as the second argument either way.
                try {
                    Method method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(activityRecreator, activity10, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(activityRecreator, activity10, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e1) {
                    // Only a plain RuntimeException reporting a failed stop is propagated.
                    if ((e1.getClass() == RuntimeException.class) && (e1.getMessage() != null) && (e1.getMessage().startsWith("Unable to stop"))) {
                        throw e1;
                    }
                    return;
                } catch (Throwable e4) {
                    android.util.Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e4);
                    return;
                }
            case 13:
                AuthenticationComponent manager = (AuthenticationComponent) owner;
                MultiTypeHolder multiTypeHolder;
                // A successful parse breaks out of the labeled block past the fallback. A
                // disconnected manager, or any exception while reading or parsing the version,
                // leaves MultiTypeHolder(false, "").
                resolved:
                {
                    if (manager.isConnected()) {
                        try {
                            String version = manager.service.version();
                            multiTypeHolder = f_2.c(new JSONObject(version));
                            break resolved;
                        } catch (Exception e2) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e2);
                            Logger.log("%s: resolveIgniteServiceVersion : unable to resolve version : %s", "IgniteAuthenticationComponent", e2.toString());
                        }
                    }
                    multiTypeHolder = new MultiTypeHolder(false, "");
                }
                // The version is stored before payload is posted, so anything the posted runnable
                // reads afterwards already includes it.
                manager.serviceVersion = multiTypeHolder;
                HandlerHolder.handler.post((LoadRunnable) payload);
                return;
            case 14:
                ResourceGuard guard = (ResourceGuard) payload;
                // The guard is released in finally, even when owner's runnable throws. break
                // leaves run() just as return would.
                try {
                    ((java.lang.Runnable) owner).run();
                } finally {
                    guard.release();
                }
                break;
            case 15:
                RecyclerBinding binding3 = (RecyclerBinding) owner;
                binding3.recyclerView.invalidateItemDecorations();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 16:
                FragmentTargetsBinding binding4 = (FragmentTargetsBinding) owner;
                binding4.recyclerView.invalidateItemDecorations();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 17:
                SettingsSuccessState state = (SettingsSuccessState) owner;
                ((SwipeRefreshLayout) payload).setRefreshing(state.isRefreshing);
                ((SwipeRefreshLayout) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 18:
                // Runs payload, then keeps polling owner's queue, so one scheduling can execute
                // many tasks. A task's throwable goes to handleUncaught and does not stop the
                // loop.
                int i18 = 0;
                try {
                    while (true) {
                        try {
                            Runnable runnable18 = (Runnable) payload;
                            runnable18.run();
                        } catch (Throwable handler18) {
                            EmptyContext context18 = EmptyContext.INSTANCE;
                            CoroutinesKt.handleUncaught(context18, handler18);
                        }
                        Runnable task18 = ((WorkQueue) owner).poll();
                        if (task18 == null) {
                            break;
                        }
                        payload = task18;
                        // After 16 tasks in a row, hand the rest back to the scheduler if possible.
                        if (++i18 >= 16) {
                            // i18 counts polled tasks, and the 16th is already in payload when the
                            // handoff is tried. Example: with 40 queued, this pass runs 16 tasks
                            // and then schedules itself holding the next one. If tryAcquire fails,
                            // the handoff is retried after every later task.
                            WorkQueue queue18 = (WorkQueue) owner;
                            if (Scheduler.tryAcquire(queue18.state, queue18)) {
                                WorkQueue queue2 = (WorkQueue) owner;
                                Scheduler.schedule(queue2.state, queue2, this);
                                return;
                            }
                        }
                    }
                    return;
                } catch (Throwable failure18) {
                    // Reached only by throwables from poll, tryAcquire or schedule, since task
                    // failures are caught inside the loop. The queue's counter is decremented
                    // under its lock before the rethrow.
                    WorkQueue queue18 = (WorkQueue) owner;
                    synchronized (queue18.lock) {
                        WorkQueue.counterUpdater.decrementAndGet(queue18);
                    }
                    throw failure18;
                }
            case 19:
                finishWork();
                return;
            case 20:
                // When strict is set, this thread's StrictMode policy detects network access with
                // penaltyDeath, so a network call on it ends the process. The policy is not reset
                // after the task.
                if (((ExecutorTask) owner).strict) {
                    android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build();
                    android.os.StrictMode.setThreadPolicy(policy);
                }
                try {
                    java.lang.Runnable runnable20 = (java.lang.Runnable) payload;
                    runnable20.run();
                    return;
                } catch (Throwable th20) {
                    ExecutorTask sourceTask = (ExecutorTask) owner;
                    sourceTask.request.getClass();
                    // Throwables from the task are swallowed. They are logged at Log.ERROR (6)
                    // only when the GlideExecutor tag allows it.
                    if (android.util.Log.isLoggable("GlideExecutor", 6)) {
                        android.util.Log.e("GlideExecutor", "Request threw uncaught throwable", th20);
                    }
                    return;
                }
            // 0 is View.VISIBLE. owner becomes visible and payload's tag is cleared.
            case 21:
                ((View) owner).setVisibility(0);
                ((View) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 22:
                CoordinatorLayoutBinding binding22 = (CoordinatorLayoutBinding) owner;
                binding22.recyclerView.invalidateItemDecorations();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 23:
                runGuarded();
                return;
            case 24:
                // A null callback makes this a no-op.
                FontHolder fontHolder = (FontHolder) payload;
                Typeface typeface = (Typeface) owner;
                FontCallback fCallback = (FontCallback) fontHolder.callback;
                if (fCallback != null) {
                    fCallback.applyTypeface(typeface);
                }
                return;
            case 25:
                ResultConsumer supplier = (ResultConsumer) payload;
                supplier.accept(owner);
                return;
            case 26:
                ListBinding binding25 = (ListBinding) owner;
                binding25.recyclerView.invalidateItemDecorations();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 27:
                ProfileSuccessState state26 = (ProfileSuccessState) owner;
                ((SwipeRefreshLayout) payload).setRefreshing(state26.isRefreshing);
                ((SwipeRefreshLayout) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            case 28:
                ItemBinding binding27 = (ItemBinding) owner;
                binding27.recyclerView.invalidateItemDecorations();
                binding27.adapter.refresh();
                ((RecyclerView) payload).setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
            // Any code without its own case, such as 29 or -1, ends here and needs owner to be a
            // TargetSettingsState.
            default:
                SwipeRefreshLayout refreshLayout45 = (SwipeRefreshLayout) payload;
                boolean isRefreshing = ((TargetSettingsState) owner).isRefreshing;
                refreshLayout45.setRefreshing(isRefreshing);
                refreshLayout45.setTag(R.id.VIEW_POST_SMART_RUNNABLE, null);
                return;
        }
    }

    private void finishWork() {
        // The flag d is read and either e.h or e.j is called while holding c's monitor, so the
        // check and the call form one step with respect to other code locking c.
        synchronized (((ConstraintTrackingWorker) owner).c) {
            if (((ConstraintTrackingWorker) owner).d) {
                ((ConstraintTrackingWorker) owner).e.h(new o_2());
            } else {
                ((ConstraintTrackingWorker) owner).e.j((ResultFuture) payload);
            }
        }
    }

    /**
     * Only Error is caught, because drainQueue already handles RuntimeException from tasks. An
     * Error would otherwise leave state at 4, so it is reset to 1 under the queue lock before the
     * rethrow.
     */
    private void runGuarded() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((TimeSource) owner).queue) {
                ((TimeSource) owner).state = 1;
            }
            throw e;
        }
    }

    /**
     * The first pass claims the queue by incrementing counter and setting state 4. Tasks are then
     * taken one at a time until poll returns null, which sets state back to 1. State changes and
     * polling happen under the queue's lock, but each task runs outside it.
     */
    public void drainQueue() {
        boolean interrupted = false;
        boolean started = false;

        try {
            while (true) {
                ArrayDeque<java.lang.Runnable> queue = ((TimeSource) owner).queue;
                synchronized (queue) {
                    // State 4 is "running"; another worker already drains the queue.
                    if (!started && ((TimeSource) owner).state == 4) {
                        break;
                    }
                    // started stops later passes from re-checking state 4, which this worker
                    // itself set.
                    if (!started) {
                        ((TimeSource) owner).counter++;
                        ((TimeSource) owner).state = 4;
                        started = true;
                    }

                    payload = ((TimeSource) owner).queue.poll();
                    if (payload == null) {
                        ((TimeSource) owner).state = 1;
                        break;
                    }
                }
                // Clearing the interrupt flag before each task stops an interrupt from reaching
                // the next task. Whether any interrupt was seen is remembered and restored on
                // exit, on both the normal and the throwing path.
                interrupted |= Thread.interrupted();
                try {
                    ((java.lang.Runnable) payload).run();
                } catch (RuntimeException term) {
                    // A task's RuntimeException is logged at SEVERE and the loop moves on. payload
                    // is reset in finally, so toString shows the state again rather than a
                    // finished task.
                    TimeSource.logger.log(java.util.logging.Level.SEVERE, "Exception while executing runnable " + payload, term);
                } finally {
                    payload = null;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (Throwable throwable) {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw throwable;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // A new TabEntry holding the callback is linked after the helper's current tail,
                // tail is advanced to it, and helper.toString() renders the result.
                ResourceLoader helper = new ResourceLoader(TaskRunner.class.getSimpleName(), 21);
                ResultCallback callback = (ResultCallback) owner;
                TabEntry entry = new TabEntry();
                ((TabEntry) helper.tail).next = entry;
                helper.tail = entry;
                entry.value = callback;
                return helper.toString();
            case 23:
                Runnable runnable = (Runnable) payload;
                String name = null;
                // A non-null payload means drainQueue is inside a task, so that task is shown.
                // Otherwise state codes 1 to 4 are named, and any other code appends "null".
                if (runnable != null) {
                    name = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SequentialExecutorWorker{");
                    sb.append("state=");
                    switch (((TimeSource) owner).state) {
                        case 1:
                            name = "IDLE";
                            break;
                        case 2:
                            name = "QUEUING";
                            break;
                        case 3:
                            name = "QUEUED";
                            break;
                        case 4:
                            name = "RUNNING";
                            break;
                    }
                    sb.append(name);
                    sb.append("}");
                    name = sb.toString();
                }

                return name;
            default:
                return super.toString();
        }
    }

    /**
     * binding becomes owner and holder becomes payload, the reverse of the first constructor's
     * argument order.
     */
    public TaskRunner(Object binding, Object holder, boolean value, int type) {
        super();
        this.type = type;
        owner = binding;
        payload = holder;
    }

    /**
     * Sets up code 23. payload stays null until drainQueue polls the first task.
     */
    public TaskRunner(TimeSource workerRunnable) {
        type = 23;
        owner = workerRunnable;
    }
}

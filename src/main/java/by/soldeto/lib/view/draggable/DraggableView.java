/*
 * A FrameLayout that moves itself by translation while the user drags it, and animates itself to
 * the parent's edges on request. It stays inside its parent unless a given edge is opened. Touch
 * events from either onInterceptTouchEvent or onTouchEvent run the same state machine on shared
 * fields. ACTION_DOWN resets the gesture and records the finger offset. ACTION_MOVE derives
 * direction and velocity, asks the listener whether to unlock and where to place the view, then
 * applies the translation, and ACTION_UP reports either a click or a drag stop. Touch handling
 * stays inert until the parent is known and drag is enabled, while smoothTo and its edge and
 * percent helpers run a ViewPropertyAnimator and report uncancelled arrivals at edges.
 */
package by.soldeto.lib.view.draggable;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DraggableView extends FrameLayout {

    /**
     * Default smoothTo duration in milliseconds, used when the caller passes DO_NOT_USE as the
     * duration.
     */
    private static final int DEF_ANIM_DURATION = 200;
    /**
     * Sentinel for smoothTo: as a coordinate it keeps the current translation on that axis, and as
     * a duration it selects DEF_ANIM_DURATION, so a real target or duration of -1 cannot be
     * requested.
     */
    private static final int DO_NOT_USE = -1;

    /**
     * Offset between the raw finger position and the translation, set on ACTION_DOWN so that rawX
     * - dx keeps the grabbed point under the finger; e.g. a down at raw 300 with translation 100
     * gives dx 200, and a move to raw 250 places the view at 50. Edge pinning rewrites it.
     */
    private float dx = 0;
    private float dy = 0;
    /**
     * Down raw position minus current raw position, recomputed on each move; its sign picks the
     * direction and its size against touchSlop decides whether the gesture is still a click.
     */
    private float difX;
    private float difY;
    private float downRawX;
    private float downRawY;
    /**
     * Platform touch slop in pixels; a gesture stays a click until either axis offset exceeds it.
     */
    private int touchSlop;
    /**
     * True from ACTION_DOWN until ACTION_UP or until the listener's position asks to stop the
     * drag; while false, ACTION_MOVE returns early and ACTION_UP skips both the click and the
     * drag-stop callbacks.
     */
    private boolean isPointerOnView = false;
    /**
     * Off by default, so both touch handlers ignore gestures until setDragEnabled(true).
     */
    private boolean dragEnabled = false;
    private boolean verticalDragEnabled = true;
    private boolean dragHorizontalEnabled = true;
    /**
     * When false, a move past that edge of the parent is pinned at the edge and the finger offset
     * is reset there.
     */
    private boolean dragOutsideLeftEnabled = false;
    private boolean dragOutsideRightEnabled = false;
    private boolean dragOutsideTopEnabled = false;
    private boolean dragOutsideBottomEnabled = false;
    /**
     * Per-gesture lock: cleared on ACTION_DOWN, set once onRequestUnstuck agrees (or on the first
     * move when no listener is set), then kept until the next ACTION_DOWN.
     */
    private boolean moveEnabled = false;
    /**
     * Starts true on each ACTION_DOWN and becomes false for the rest of the gesture once either
     * offset exceeds touchSlop; it selects the click path or onDragStop on ACTION_UP.
     */
    private boolean clicked = true;
    /**
     * Stored by the runnable posted in init or lazily by the size getters; both touch handlers
     * fall through to FrameLayout while it is null.
     */
    private View parent;
    /**
     * Obtained or cleared on ACTION_DOWN, recycled and nulled on ACTION_UP.
     */
    private VelocityTracker velocityTracker = null;
    private DraggableViewListener listener;
    private boolean cancelAnimationOnPointerDown = false;
    private boolean bringToFrontOnPointerDown = false;
    /**
     * Invoked only from the ACTION_UP click path.
     */
    private View.OnClickListener onClickListener;
    private Direction directionX = Direction.NONE;
    private Direction directionY = Direction.NONE;
    /**
     * Direction from the previous move event, compared with the new one to decide whether to clear
     * the velocity tracker.
     */
    private Direction oldDirectionX = Direction.NONE;
    private Direction oldDirectionY = Direction.NONE;
    /**
     * Only the X flag is on by default, so a reversal on X restarts velocity measurement while Y
     * keeps its history.
     */
    private boolean clearVelocityTrackerDirectionX = true;
    private boolean clearVelocityTrackerDirectionY = false;
    /**
     * Absolute velocities in pixels per second from the latest move; the UP event is not added to
     * the tracker, so onDragStop receives these last move values.
     */
    private float lastVelocityX;
    private float lastVelocityY;
    /**
     * Listener override for the current move; when non-null its X and Y replace the clamped
     * position.
     */
    private DraggableViewPosition draggableViewPosition;


    public DraggableView(Context context) {
        super(context);
        init();
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds the given view as the only child before init runs.
     */
    public DraggableView(Context context, View view) {
        super(context);
        setDraggableView(view);
        init();
    }

    /**
     * With a null listener, moves unlock on the first move event, the remaining callbacks are
     * skipped and clicks are dropped.
     */
    public DraggableView setListener(DraggableViewListener listener) {
        this.listener = listener;
        return this;
    }

    public DraggableView setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
        return this;
    }

    /**
     * When off, dragging never sets or clamps the X translation.
     */
    public DraggableView setHorizontalDragEnabled(boolean dragHorizontalEnabled) {
        this.dragHorizontalEnabled = dragHorizontalEnabled;
        return this;
    }

    public DraggableView setVerticalDragEnabled(boolean verticalDragEnabled) {
        this.verticalDragEnabled = verticalDragEnabled;
        return this;
    }

    public DraggableView setDragOutsideLeftEnabled(boolean dragOutsideLeftEnabled) {
        this.dragOutsideLeftEnabled = dragOutsideLeftEnabled;
        return this;
    }

    public DraggableView setDragOutsideRightEnabled(boolean dragOutsideRightEnabled) {
        this.dragOutsideRightEnabled = dragOutsideRightEnabled;
        return this;
    }

    public DraggableView setDragOutsideTopEnabled(boolean dragOutsideTopEnabled) {
        this.dragOutsideTopEnabled = dragOutsideTopEnabled;
        return this;
    }

    public DraggableView setDragOutsideBottomEnabled(boolean dragOutsideBottomEnabled) {
        this.dragOutsideBottomEnabled = dragOutsideBottomEnabled;
        return this;
    }

    /**
     * Clears any existing children first, so after this call the given view is the single child.
     */
    public void setDraggableView(View view) {
        if (getChildCount() > 0) {
            removeAllViews();
        }

        addView(view);
    }

    /**
     * The parent is read in a posted runnable because a view has no parent while its constructor
     * runs; until then the touch handlers treat the view as not ready.
     */
    private void init() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        post(new Runnable() {
            @Override
            public void run() {
                parent = (View) getParent();
            }
        });
    }

    /**
     * Translation as an integer percent of the free travel, using integer division; e.g.
     * translationY 150 with a free travel of 600 gives 25. Returns 0 when the view is as tall as
     * its parent, while a translation outside the parent or a view taller than its parent gives
     * values beyond 0..100.
     */
    public int getPercentVertical() {
        return getSizeVertical() != 0 ? (getPositionVertical() * 100) / getSizeVertical() : 0;
    }

    public int getPercentHorizontal() {
        return getSizeHorizontal() != 0 ? (getPositionHorizontal() * 100) / getSizeHorizontal() : 0;
    }

    /**
     * Free vertical travel is parent height minus own height. The parent is fetched directly if
     * the posted runnable has not run yet, which needs the view to already have a View parent.
     */
    public int getSizeVertical() {
        if (parent == null) parent = (View) getParent();
        return parent.getHeight() - getHeight();
    }

    public int getSizeHorizontal() {
        if (parent == null) parent = (View) getParent();
        return parent.getWidth() - getWidth();
    }

    /**
     * The cast truncates toward zero, so a translation of 12.9 reads as 12.
     */
    public int getPositionHorizontal() {
        return (int) getTranslationX();
    }

    public int getPositionVertical() {
        return (int) getTranslationY();
    }

    /**
     * Jumps immediately, with no animation and no listener callbacks.
     */
    public DraggableView left() {
        setTranslationX(0);
        return this;
    }

    public DraggableView right() {
        // Does nothing until the parent is known.
        if (parent != null) setTranslationX(parent.getWidth() - getWidth());
        return this;
    }

    public DraggableView top() {
        setTranslationY(0);
        return this;
    }

    public DraggableView bottom() {
        if (parent != null) setTranslationY(parent.getHeight() - getHeight());
        return this;
    }

    /**
     * The flag cleared for a skipped X gates the left and right callbacks, and the one cleared for
     * a skipped Y gates top and bottom, so an axis that was not asked for never reports an edge.
     */
    public void smoothTo(int moveToX, int moveToY, int moveDuration) {
        boolean notifyHorizontal, notifyVertical;
        int x, y, duration;

        x = moveToX;
        y = moveToY;

        notifyVertical = true;
        if (moveToX == DO_NOT_USE) {
            x = (int) getTranslationX();
            notifyVertical = false;
        }

        notifyHorizontal = true;
        if (moveToY == DO_NOT_USE) {
            y = (int) getTranslationY();
            notifyHorizontal = false;
        }

        duration = moveDuration == DO_NOT_USE ? DEF_ANIM_DURATION : moveDuration;

        // Cancelling first makes the previous animation's own listener see onAnimationCancel,
        // which suppresses its edge callbacks.
        animate().cancel();

        final boolean finalNotifyVertical = notifyVertical;
        final int finalX = x;
        final boolean finalNotifyHorizontal = notifyHorizontal;
        final int finalY = y;

        animate()
                .translationX(x)
                .translationY(y)
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    // Set when this animation is cancelled, by a later smoothTo or by a touch down
                    // with cancelAnimationOnPointerDown; Animator still calls onAnimationEnd after
                    // a cancel, and this flag keeps that end silent.
                    private boolean cancelled;

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Edges are decided by comparing the requested target with the parent size
                        // at end time, not the actual position, and parent must be set here. If
                        // the view is as wide as its parent the right edge is 0, so a target X of
                        // 0 fires both the left and the right callback.
                        if (listener != null && !cancelled) {
                            if (finalNotifyVertical && finalX == 0)
                                listener.onAutoMoveLeftComplete(DraggableView.this);

                            if (finalNotifyVertical && finalX == (parent.getWidth() - getWidth()))
                                listener.onAutoMoveRightComplete(DraggableView.this);

                            if (finalNotifyHorizontal && finalY == 0)
                                listener.onAutoMoveTopComplete(DraggableView.this);

                            if (finalNotifyHorizontal && finalY == (parent.getHeight() - getHeight()))
                                listener.onAutoMoveBottomComplete(DraggableView.this);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * The argument is a duration in milliseconds; DO_NOT_USE selects the 200 ms default.
     */
    public void smoothTop(int additionalDuration) {
        smoothTo(DO_NOT_USE, 0, additionalDuration);
    }

    public void smoothTop() {
        smoothTop(DO_NOT_USE);
    }

    /**
     * The target is computed at call time from the current parent and view heights.
     */
    public void smoothBottom(int additionalDuration) {
        smoothTo(DO_NOT_USE, getBottomY(), additionalDuration);
    }

    public void smoothBottom() {
        smoothBottom(DO_NOT_USE);
    }

    public void smoothLeft(int additionalDuration) {
        smoothTo(0, DO_NOT_USE, additionalDuration);
    }

    public void smoothLeft() {
        smoothLeft(DO_NOT_USE);
    }

    public void smoothRight(int additionalDuration) {
        smoothTo(getRightX(), DO_NOT_USE, additionalDuration);
    }

    public void smoothRight() {
        smoothRight(DO_NOT_USE);
    }

    /**
     * Reads parent without a null check, so the parent must already be known.
     */
    public int getBottomY() {
        return parent.getHeight() - getHeight();
    }

    public int getRightX() {
        return parent.getWidth() - getWidth();
    }

    /**
     * Snaps to the nearer vertical edge and passes the clamped percent as the duration in
     * milliseconds: at 30 percent it moves to the top in 30 ms, at 70 to the bottom in 30 ms, and
     * at exactly 50 to the bottom. The clamp keeps the value at 0 or above, so the DO_NOT_USE
     * default never applies here and a view already at an edge gets a 0 ms animation.
     */
    public void smoothAutoVerticalByPercent() {
        int percent = Math.max(0, Math.min(100, getPercentVertical()));

        if (percent < 50) {
            smoothTop(percent);
        }

        if (percent >= 50) {
            smoothBottom(100 - percent);
        }
    }

    /**
     * The same snapping on X: below 50 percent it moves left in percent milliseconds, otherwise
     * right in 100 minus percent.
     */
    public void smoothAutoHorizontalByPercent() {
        int percent = Math.max(0, Math.min(100, getPercentHorizontal()));

        if (percent < 50) {
            smoothLeft(percent);
        }

        if (percent >= 50) {
            smoothRight(100 - percent);
        }
    }

    /**
     * Runs the drag state machine on events headed for children and then returns FrameLayout's own
     * answer, so tracking does not by itself take the gesture from a child; onTouchEvent holds the
     * same logic for gestures no child takes.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Until the parent is stored, or while drag is off, the view behaves like a plain
        // FrameLayout.
        if (parent == null) return super.onInterceptTouchEvent(event);

        if (!dragEnabled) return super.onInterceptTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Create a VelocityTracker object and give it the first events for velocity calc
                if (velocityTracker == null) {
                    // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    // Reset the velocity tracker back to its initial state.
                    velocityTracker.clear();
                }

                // Add a user's movement to the tracker.
                velocityTracker.addMovement(event);

                // Direction is measured from this down point for the whole gesture, so it starts
                // at NONE.
                directionX = Direction.NONE;
                directionY = Direction.NONE;

                isPointerOnView = true;
                clicked = true;
                moveEnabled = false;

                // Stops a running smoothTo so the finger takes over; the cancelled flag suppresses
                // that animation's edge callbacks.
                if (cancelAnimationOnPointerDown) animate().cancel();

                if (listener != null) {
                    listener.onDragStart(event, getPositionHorizontal(), getPositionVertical(), this);
                }

                // The offsets are taken after onDragStart, so a listener that changes the
                // translation there shifts the point the drag starts from.
                dx = event.getRawX() - getTranslationX();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dy = event.getRawY() - getTranslationY();

                if (bringToFrontOnPointerDown) bringToFront();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Reached after the listener's stopDrag, or by a move that had no down before it.
                if (!isPointerOnView) return false;

                difX = calculateDistanceX(event);
                difY = calculateDistanceY(event);

                oldDirectionX = directionX;
                oldDirectionY = directionY;

                // Direction follows the sign of the offset from the down point, not of the last
                // step, so it changes only when the finger crosses that point: a positive X
                // difference (finger left of its down point) gives LEFT and a negative one RIGHT,
                // while for Y a positive difference gives DOWN and a negative one UP.
                if (difX > 0) {
                    directionX = Direction.LEFT;
                } else if (difX == 0) {
                    directionX = Direction.NONE;
                } else if (difX < 0) {
                    directionX = Direction.RIGHT;
                }

                if (difY > 0) {
                    directionY = Direction.DOWN;
                } else if (difY == 0) {
                    directionY = Direction.NONE;
                } else if (difY < 0) {
                    directionY = Direction.UP;
                }

                // Clearing on a flip between LEFT and RIGHT (not on leaving NONE) makes the
                // velocity cover only the motion after the finger crossed the down point.
                if (clearVelocityTrackerDirectionX) {
                    if (oldDirectionX != directionX && oldDirectionX != Direction.NONE) {
                        velocityTracker.clear();
                    }
                }

                if (clearVelocityTrackerDirectionY) {
                    if (oldDirectionY != directionY && oldDirectionY != Direction.NONE) {
                        velocityTracker.clear();
                    }
                }

                // The event is added after any clear, so the tracker always holds at least this
                // sample.
                velocityTracker.addMovement(event);
                // 1000 provides pixels per second
                velocityTracker.computeCurrentVelocity(1000);

                // Stored as magnitudes; callers get the sign through directionX and directionY.
                lastVelocityX = Math.abs(velocityTracker.getXVelocity());
                lastVelocityY = Math.abs(velocityTracker.getYVelocity());

                System.out.println(directionX + " X velocity is " + lastVelocityX
                        + " pixels per second");

                // E.g. with touchSlop 8, an X offset of -10 ends the click, while jitter within 8
                // pixels on both axes still counts as a click.
                if (Math.abs(difX) > touchSlop || Math.abs(difY) > touchSlop) {
                    clicked = false;
                }

                // With a listener, the view stays put until onRequestUnstuck returns true; dx and
                // dy still date from the down event, so once unlocked the view jumps to make up
                // the finger's whole travel.
                if (!moveEnabled) {
                    if (listener == null || listener.onRequestUnstuck(event, getPositionHorizontal(),
                            getPositionVertical(), difX, difY, touchSlop, lastVelocityX, lastVelocityY,
                            directionX, directionY, this)) {
                        moveEnabled = true;
                    }
                }

                if (moveEnabled) {
                    // E.g. dx 200 and raw X 250 give newX 50.
                    float newX = event.getRawX() - dx;
                    float newY = event.getRawY() - dy;

                    if (dragHorizontalEnabled) {
                        // Pinning at 0 also moves dx to the current raw X, so reversing the finger
                        // moves the view at once instead of waiting for the original grab offset:
                        // with dx 200 and raw 150, newX -50 becomes 0 and dx becomes 150, and a
                        // next raw of 160 gives newX 10.
                        if (!dragOutsideLeftEnabled && newX < 0) {
                            newX = 0;
                            dx = event.getRawX();
                        }

                        // The right bound is parent width minus own width; dx is reset so that raw
                        // minus dx equals that bound.
                        if (!dragOutsideRightEnabled && newX > (parent.getWidth() - getWidth())) {
                            newX = parent.getWidth() - getWidth();
                            dx = event.getRawX() - newX;
                        }
                    }

                    // A disabled axis is neither clamped nor translated, so the view keeps its
                    // current position on it.
                    if (verticalDragEnabled) {
                        if (!dragOutsideTopEnabled && newY < 0) {
                            newY = 0;
                            dy = event.getRawY();
                        }

                        if (!dragOutsideBottomEnabled && newY > (parent.getHeight() - getHeight())) {
                            newY = parent.getHeight() - getHeight();
                            dy = event.getRawY() - newY;
                        }
                    }

                    // Cleared on each move so a stale override from an earlier event is never
                    // applied.
                    draggableViewPosition = null;
                    if (listener != null) {
                        // The listener gets the current translation and the clamped target; a
                        // returned position replaces each enabled axis, and isStopDrag ends the
                        // gesture.
                        draggableViewPosition = listener.onRequestMove(event, getPositionHorizontal(),
                                getPositionVertical(), newX, newY, touchSlop, lastVelocityX, lastVelocityY,
                                directionX, directionY, this);

                        if (draggableViewPosition != null && draggableViewPosition.isStopDrag()) {
                            isPointerOnView = false;
                        }
                    }

                    if (dragHorizontalEnabled) {
                        setTranslationX(draggableViewPosition != null ?
                                draggableViewPosition.getX() : newX);
                    }

                    if (verticalDragEnabled) {
                        setTranslationY(draggableViewPosition != null ?
                                draggableViewPosition.getY() : newY);
                    }

                    // After a stop request the final position is still applied but onMove is
                    // skipped; later moves return early, and ACTION_UP returns without a click or
                    // onDragStop.
                    if (!isPointerOnView) return false;

                    if (listener != null) {
                        // Reports the translation after it has been applied.
                        listener.onMove(event, getPositionHorizontal(), getPositionVertical(), touchSlop,
                                lastVelocityX, lastVelocityY, directionX, directionY, this);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                System.out.println(directionX + " !!!LAST!! X velocity is " + Math.abs(lastVelocityX)
                        + " pixels per second");

                // The tracker is released on this UP even when the drag was stopped early.
                velocityTracker.recycle();
                velocityTracker = null;

                if (!isPointerOnView) {
                    directionX = Direction.NONE;
                    directionY = Direction.NONE;
                    return false;
                }

                isPointerOnView = false;

                // The sound and the OnClickListener run only when a listener exists and its
                // onClickView returns true; without a listener, clicks are dropped.
                if (clicked) {
                    if (listener != null && listener.onClickView(event, this)) {
                        playSoundEffect(SoundEffectConstants.CLICK);

                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                    }
                } else {
                    // The velocity and direction passed here come from the last move event.
                    if (listener != null) {
                        listener.onDragStop(event, getPositionHorizontal(), getPositionVertical(), touchSlop,
                                lastVelocityX, lastVelocityY, directionX, directionY, this);
                    }

                    // Directions are reset only on the drag path; after a click they keep their
                    // last values until the next down.
                    directionX = Direction.NONE;
                    directionY = Direction.NONE;
                }
                break;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * Receives the gesture when no child takes it and runs the same state machine on the same
     * fields; returning dragEnabled claims the gesture, so the following moves and the up arrive
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (parent == null) return super.onTouchEvent(event);

        // With drag off it returns false, so the view does not take the gesture.
        if (!dragEnabled) return dragEnabled;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Create a VelocityTracker object and give it the first events for velocity calc
                if (velocityTracker == null) {
                    // Retrieve a new VelocityTracker object to watch the velocity of a motion.
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    // Reset the velocity tracker back to its initial state.
                    velocityTracker.clear();
                }

                // Add a user's movement to the tracker.
                velocityTracker.addMovement(event);

                directionX = Direction.NONE;
                directionY = Direction.NONE;

                // The same per-gesture reset as the intercept path: the gesture is active, still a
                // click, and movement is locked.
                isPointerOnView = true;
                clicked = true;
                moveEnabled = false;

                if (cancelAnimationOnPointerDown) animate().cancel();

                if (listener != null) {
                    listener.onDragStart(event, getPositionHorizontal(), getPositionVertical(), this);
                }

                dx = event.getRawX() - getTranslationX();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dy = event.getRawY() - getTranslationY();

                if (bringToFrontOnPointerDown) bringToFront();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!isPointerOnView) return false;

                // Offsets and directions are again measured from the down point stored on
                // ACTION_DOWN.
                difX = calculateDistanceX(event);
                difY = calculateDistanceY(event);

                oldDirectionX = directionX;
                oldDirectionY = directionY;

                if (difX > 0) {
                    directionX = Direction.LEFT;
                } else if (difX == 0) {
                    directionX = Direction.NONE;
                } else if (difX < 0) {
                    directionX = Direction.RIGHT;
                }

                if (difY > 0) {
                    directionY = Direction.DOWN;
                } else if (difY == 0) {
                    directionY = Direction.NONE;
                } else if (difY < 0) {
                    directionY = Direction.UP;
                }

                // Shares the direction-flip clearing rule; with the defaults only an X flip
                // clears.
                if (clearVelocityTrackerDirectionX) {
                    if (oldDirectionX != directionX && oldDirectionX != Direction.NONE) {
                        velocityTracker.clear();
                    }
                }

                if (clearVelocityTrackerDirectionY) {
                    if (oldDirectionY != directionY && oldDirectionY != Direction.NONE) {
                        velocityTracker.clear();
                    }
                }

                velocityTracker.addMovement(event);
                // 1000 provides pixels per second
                velocityTracker.computeCurrentVelocity(1000);

                lastVelocityX = Math.abs(velocityTracker.getXVelocity());
                lastVelocityY = Math.abs(velocityTracker.getYVelocity());

                System.out.println(directionX + " X velocity is " + lastVelocityX
                        + " pixels per second");

                // Within a gesture the click flag can only go from true to false.
                if (Math.abs(difX) > touchSlop || Math.abs(difY) > touchSlop) {
                    clicked = false;
                }

                if (!moveEnabled) {
                    if (listener == null || listener.onRequestUnstuck(event, getPositionHorizontal(),
                            getPositionVertical(), difX, difY, touchSlop, lastVelocityX, lastVelocityY,
                            directionX, directionY, this)) {
                        moveEnabled = true;
                    }
                }

                // The position uses the same grab offset and edge pinning as the intercept path.
                if (moveEnabled) {
                    float newX = event.getRawX() - dx;
                    float newY = event.getRawY() - dy;

                    if (dragHorizontalEnabled) {
                        if (!dragOutsideLeftEnabled && newX < 0) {
                            newX = 0;
                            dx = event.getRawX();
                        }

                        if (!dragOutsideRightEnabled && newX > (parent.getWidth() - getWidth())) {
                            newX = parent.getWidth() - getWidth();
                            dx = event.getRawX() - newX;
                        }
                    }

                    if (verticalDragEnabled) {
                        if (!dragOutsideTopEnabled && newY < 0) {
                            newY = 0;
                            dy = event.getRawY();
                        }

                        if (!dragOutsideBottomEnabled && newY > (parent.getHeight() - getHeight())) {
                            newY = parent.getHeight() - getHeight();
                            dy = event.getRawY() - newY;
                        }
                    }

                    draggableViewPosition = null;
                    if (listener != null) {
                        draggableViewPosition = listener.onRequestMove(event, getPositionHorizontal(),
                                getPositionVertical(), newX, newY, touchSlop, lastVelocityX, lastVelocityY,
                                directionX, directionY, this);

                        // A stop request here also makes this method return false for the event.
                        if (draggableViewPosition != null && draggableViewPosition.isStopDrag()) {
                            isPointerOnView = false;
                        }
                    }

                    if (dragHorizontalEnabled) {
                        setTranslationX(draggableViewPosition != null ?
                                draggableViewPosition.getX() : newX);
                    }

                    if (verticalDragEnabled) {
                        setTranslationY(draggableViewPosition != null ?
                                draggableViewPosition.getY() : newY);
                    }

                    if (!isPointerOnView) return false;

                    if (listener != null) {
                        listener.onMove(event, getPositionHorizontal(), getPositionVertical(), touchSlop,
                                lastVelocityX, lastVelocityY, directionX, directionY, this);
                    }
                }
                break;
            }
            // Mirrors the intercept branch: release the tracker, then run either the click path or
            // the drag stop.
            case MotionEvent.ACTION_UP: {
                System.out.println(directionX + " !!!LAST!! X velocity is " + Math.abs(lastVelocityX)
                        + " pixels per second");

                velocityTracker.recycle();
                velocityTracker = null;

                if (!isPointerOnView) {
                    directionX = Direction.NONE;
                    directionY = Direction.NONE;
                    return false;
                }

                isPointerOnView = false;

                if (clicked) {
                    if (listener != null && listener.onClickView(event, this)) {
                        playSoundEffect(SoundEffectConstants.CLICK);

                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onDragStop(event, getPositionHorizontal(), getPositionVertical(), touchSlop,
                                lastVelocityX, lastVelocityY, directionX, directionY, this);
                    }

                    directionX = Direction.NONE;
                    directionY = Direction.NONE;
                }
                break;
            }
        }
        // Returns the current dragEnabled value, so an enabled view keeps receiving the rest of
        // the gesture.
        return dragEnabled;
    }

    /**
     * Overrides View's method only to store the listener, so View's own click handling is never
     * set up and this listener runs only through the ACTION_UP click path.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isCancelAnimationOnPointerDown() {
        return cancelAnimationOnPointerDown;
    }

    public DraggableView setCancelAnimationOnPointerDown(boolean cancelAnimationOnPointerDown) {
        this.cancelAnimationOnPointerDown = cancelAnimationOnPointerDown;
        return this;
    }

    public boolean isBringToFrontOnPointerDown() {
        return bringToFrontOnPointerDown;
    }

    public DraggableView setBringToFrontOnPointerDown(boolean bringToFrontOnPointerDown) {
        this.bringToFrontOnPointerDown = bringToFrontOnPointerDown;
        return this;
    }

    /**
     * Raw X at ACTION_DOWN minus current raw X: the finger's travel with the sign reversed.
     */
    private float calculateDistanceX(MotionEvent event) {
        return downRawX - event.getRawX();
    }

    /**
     * Same as calculateDistanceX for Y: positive when the current raw Y is above the down point.
     */
    private float calculateDistanceY(MotionEvent event) {
        return downRawY - event.getRawY();
    }
}

/*
 * Merges a stream of updates for a side or bottom sheet into at most one pending post per
 * animation frame. scheduleOffsetUpdate records the newest value and posts settle on the sheet's
 * view once, and settle clears the flag and passes the value to the behavior's setState. kind
 * selects the side path (2) or the bottom path, and updates arriving while no view is attached are
 * dropped.
 */
package app.prefetch.state;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetOffsetUpdater {
    
    /**
     * 2 takes the side-sheet path; every other value takes the bottom-sheet path in
     * scheduleOffsetUpdate and settle.
     */
    public final int kind;
    public Object behavior;
    public Object updateRunnable;
    /**
     * True from the post until settle starts, which blocks further posts in between.
     */
    public boolean scheduled;
    /**
     * Holds the last value passed in. For example, calls with 3 and then 5 before the frame lead
     * to one setState(5).
     */
    public int pendingOffset;
    
    /**
     * Sets only kind, leaving behavior and updateRunnable null.
     */
    public SheetOffsetUpdater(int kind) {
        this.kind = kind;
    }
    
    public SheetOffsetUpdater(SideSheetBehavior behavior) {
        this.kind = 2;
        this.behavior = behavior;
        updateRunnable = (Runnable) this::settle;
    }
    
    public SheetOffsetUpdater(BottomSheetBehavior behavior) {
        this.kind = 3;
        this.behavior = behavior;
        updateRunnable = (Runnable) this::settle;
    }
    
    public void scheduleOffsetUpdate(int newOffset) {
        switch (kind) {
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                if (sheetView(SideSheetBehavior.class, sideSheetBehavior) != null) {
                    // Stored even when a post is already pending, so the queued settle sees this
                    // newest value.
                    pendingOffset = newOffset;
                    if (!scheduled) {
                        sheetView(SideSheetBehavior.class, sideSheetBehavior).postOnAnimation(
                                (Runnable) updateRunnable);
                        scheduled = true;
                    }
                }
                break;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (sheetView(BottomSheetBehavior.class, bottomSheetBehavior) != null) {
                    pendingOffset = newOffset;
                    if (!scheduled) {
                        sheetView(BottomSheetBehavior.class, bottomSheetBehavior).postOnAnimation(
                                (Runnable) updateRunnable);
                        scheduled = true;
                    }
                }
                break;
        }
    }

    /**
     * The posted step for kinds 2 and 3: clears scheduled and hands the pending state to the
     * sheet, which settles on or, while still moving, posts the next step itself.
     */
    private void settle() {
        // Cleared before setState, so an update scheduled from inside setState can post again.
        scheduled = false;
        if (kind == 2) {
            ((SideSheetBehavior) behavior).setState(pendingOffset);
        } else {
            ((BottomSheetBehavior) behavior).setState(pendingOffset);
        }
    }

    /**
     * The sheet's view, held in the library's own viewRef field (not open to other packages);
     * null while no view is attached.
     */
    private static View sheetView(Class<?> owner, Object behavior) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField("viewRef");
            field.setAccessible(true);
            java.lang.ref.WeakReference<?> ref = (java.lang.ref.WeakReference<?>) field.get(behavior);
            return ref != null ? (View) ref.get() : null;
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field counts as no view, so the caller drops the update.
            return null;
        }
    }
}

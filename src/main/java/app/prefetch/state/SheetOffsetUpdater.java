package app.prefetch.state;

import android.view.View;

import androidx.lifecycle.d0_2;

import app.background.AnimationRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Combines offset updates: only the latest offset is kept, and at most one runnable is posted
 * until scheduled is reset elsewhere.
 */
public final class SheetOffsetUpdater {
    
    public final int kind;
    public Object behavior;
    public Object updateRunnable;
    public boolean scheduled;
    public int pendingOffset;
    
    /**
     * Leaves behavior and updateRunnable null, so they must be set before scheduleOffsetUpdate
     * runs.
     */
    public SheetOffsetUpdater(int kind) {
        this.kind = kind;
    }
    
    public SheetOffsetUpdater(SideSheetBehavior behavior) {
        this.kind = 2;
        this.behavior = behavior;
        updateRunnable = new AnimationRunnable(this, 12);
    }
    
    public SheetOffsetUpdater(BottomSheetBehavior behavior) {
        this.kind = 3;
        this.behavior = behavior;
        updateRunnable = new d0_2(this, 22);
    }
    
    public void scheduleOffsetUpdate(int newOffset) {
        // Kind 2 is handled as a side sheet; every other kind, including 3, is cast to a bottom
        // sheet.
        switch (kind) {
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // If no view is attached yet, the offset is dropped rather than kept for later.
                if (sideSheetBehavior.p != null
                        && sideSheetBehavior.p.get() != null) {
                    pendingOffset = newOffset;
                    // Calls before the posted runnable runs only overwrite pendingOffset.
                    if (!scheduled) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation(
                                (AnimationRunnable) updateRunnable);
                        scheduled = true;
                    }
                }
                break;
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior.W != null
                        && bottomSheetBehavior.W.get() != null) {
                    pendingOffset = newOffset;
                    if (!scheduled) {
                        ((View) bottomSheetBehavior.W.get()).postOnAnimation(
                                (d0_2) updateRunnable);
                        scheduled = true;
                    }
                }
                break;
        }
    }
}

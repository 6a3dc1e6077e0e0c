/*
 * Opens a BottomSheetDialog fully expanded by locating Material's design_bottom_sheet container
 * when the dialog shows and setting its behavior state.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Any other dialog type fails this cast.
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Open the sheet expanded as soon as the dialog is shown
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

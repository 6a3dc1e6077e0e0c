/*
 * Handles taps on one row of a dialog's list. While the adapter waits for the positive button and
 * that button is visible, a tap only stores the row as "activated_index" in the dialog config and
 * redraws the old and new rows. Otherwise the row goes to onItemSelected and the dialog may close.
 */
package app.dialog3

import actions.ActionButtons
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import views.ViewChecks

class DialogItemViewHolder (
    itemView: View,
    @JvmField val adapter: DialogItemAdapter
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
  @JvmField val textView: TextView

  override fun onClick(
    view: View) {
    val index = adapterPosition
    val dialog = adapter.dialog
    if (adapter.waitForPositiveButton) {
      val prefs = dialog.config
      if (ViewChecks.isVisible(ActionButtons.getActionButton(dialog, 1))) {
        val activated = prefs["activated_index"] as? Int
        prefs["activated_index"] = index
        if (activated != null) {
          adapter.notifyItemChanged(activated)
        } // to remove the check
        adapter.notifyItemChanged(index)
        return
      }
    }
    adapter.onItemSelected?.invoke(dialog, index,this.adapter.items[index])
    // Closes only with autoDismiss on and no visible action buttons; a missing buttons layout
    // counts as none.
    if (dialog.autoDismiss && dialog.view.buttonsLayout
                ?.visibleButtons
                ?.isNotEmpty() != true
    ) {
      dialog.dismiss()
    }
  }
  init {
    itemView.setOnClickListener(this)
    // The casts throw unless the item view is a ViewGroup whose first child is a TextView.
    val wrapperLayout = itemView as ViewGroup
    val childTextView = wrapperLayout.getChildAt(0)
    this.textView = childTextView as TextView
  }
}

/*
 * Calls c() on the stored DialogRecyclerView after every scroll, once the base onScrolled has run;
 * the callback's own recyclerView argument is not used.
 */
package app.dialog3

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

class DialogScrollListener(
    @JvmField val recyclerView: DialogRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        this.recyclerView.c()
    }

}

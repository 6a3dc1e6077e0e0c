package menu

import android.view.MenuItem

/**
 * The click on one item of a popup menu; the popup's own listener passes the item on.
 */
interface MenuItemActionCallback {
    fun onMenuItemClick(item: MenuItem)
}

/*
 * Sets the visibility of one fixed menu item from the observed flag, and does nothing when the
 * menu lacks that item.
 */
package app.galbelix

import android.view.Menu
import androidx.lifecycle.Observer

class MenuItemVisibilityObserver(val menu: Menu) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        menu.findItem(2131296522)?.isVisible = visible
    }
}

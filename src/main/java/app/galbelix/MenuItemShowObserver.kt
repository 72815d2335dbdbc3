/*
 * Sets the visibility of one fixed menu item, looked up by id, from the observed flag.
 */
package app.galbelix

import android.view.Menu
import androidx.lifecycle.Observer

class MenuItemShowObserver(val menu: Menu) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        menu.findItem(2131296522).let { it.setVisible(visible) }
    }
}

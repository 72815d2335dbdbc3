/*
 * An observer that sets a menu item's icon to one of two drawable resource ids, depending on the
 * observed flag.
 */
package app.galbelix

import android.view.MenuItem
import androidx.lifecycle.Observer

class MenuIconObserver(
    val menuItem: MenuItem,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        menuItem.setIcon(
            if (value) 2131231253 else 2131231251
        )
    }
}

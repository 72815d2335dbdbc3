package app.galbelix

import android.view.MenuItem
import androidx.lifecycle.Observer

class MenuIconObserver(
    val menuItem: MenuItem,
) : Observer<Boolean> {
    override fun onChanged(encode: Boolean) {
        // Picks one of two icon resources from the emitted flag.
        menuItem.setIcon(
            if (encode) 2131231253 else 2131231251
        )
    }
}

/*
 * Runs the callback for every dialog click, whatever the button or dialog.
 */
package app.notifications

import android.content.DialogInterface

class DialogClickAction(private val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback()
    }
}

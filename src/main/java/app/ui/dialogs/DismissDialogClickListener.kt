package app.ui.dialogs

import android.app.Dialog
import android.view.View

/**
 * Hides the dialog on click.
 */
public class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Hides rather than dismisses, so the dialog object can be shown again.
        dialog.hide()
    }
}

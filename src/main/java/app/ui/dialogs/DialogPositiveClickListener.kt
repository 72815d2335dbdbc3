package app.ui.dialogs

import android.content.DialogInterface

/**
 * Runs the positive-button callback, then cancels the dialog.
 */
public class DialogPositiveClickListener(private val onPositiveButtonClick: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        onPositiveButtonClick.invoke()
        // Cancel runs only after the callback returns; a null dialog throws NullPointerException.
        dialog!!.cancel()
    }
}

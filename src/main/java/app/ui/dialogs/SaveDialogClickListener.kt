package app.ui.dialogs

import android.app.Dialog
import android.view.View
import android.widget.EditText

/**
 * Passes the text of both fields to the save callback, then hides the dialog.
 */
public class SaveDialogClickListener(private val onSaveClick: (String, String) -> Unit, private val firstField: EditText, private val secondField: EditText, private val dialog: Dialog) : View.OnClickListener {

    /**
     * Both texts are read at click time, first field then second, and passed in that order.
     */
    override fun onClick(v: View?) {
        onSaveClick.invoke(
            firstField.text.toString(),
            secondField.text.toString(),
        )
        // Hidden rather than dismissed, so the same dialog can be shown again.
        dialog.hide()
    }
}

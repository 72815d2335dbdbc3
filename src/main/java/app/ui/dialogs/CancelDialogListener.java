/*
 * Cancels the dialog on any click, whichever button the which argument names.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}

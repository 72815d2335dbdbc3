/*
 * Dialog click listener whose onClick ignores both the dialog and the button that was pressed.
 */
package app.notifications;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

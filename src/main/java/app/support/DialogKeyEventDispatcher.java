/*
 * Lets key-event dispatching reach an AlertDialog's superDispatchKeyEvent through the
 * KeyEventDispatcher component interface.
 */
package app.support;

import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.KeyEventDispatcher$Component;

public final class DialogKeyEventDispatcher implements KeyEventDispatcher$Component {
    public final AlertDialog dialog;

    public DialogKeyEventDispatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        // Returns the dialog's own result for the event.
        return dialog.superDispatchKeyEvent(event);
    }
}

/*
 * Starts an action mode on the given view with the given callback; the 1 passed is
 * ActionMode.TYPE_FLOATING.
 */
package app.koin4;

import android.view.ActionMode;

import android.view.View;
import androidx.compose.ui.platform.actionmodecallback.FloatingTextActionModeCallback;

public abstract class FloatingTextActionModes {
    public static ActionMode startActionMode(View androidComposeView, FloatingTextActionModeCallback floatingTextActionModeCallback) {
        return androidComposeView.startActionMode(floatingTextActionModeCallback, 1);
    }
}

/*
 * Cancellation listener that, when its signal is cancelled, writes one TextRange value into two
 * mutable states held by the selection manager's legacy text field state. With a null manager,
 * cancel does nothing. Each write is skipped on its own when d is null at that moment.
 */
package app.compat;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.text.TextRange;

public final class SelectionCancelListener implements CancellationSignal.OnCancelListener {
    public final TextFieldSelectionManager selectionManager;

    public SelectionCancelListener(TextFieldSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public void onCancel() {
        TextFieldSelectionManager manager = this.selectionManager;
        if (manager == null) {
            return;
        }

        LegacyTextFieldState textFieldState = manager.d;
        if (textFieldState != null) {
            long collapsedTextRange = TextRange.b;
            // Both writes box the same TextRange.b value and cast the state to
            // SnapshotMutableStateImpl to call setValue, so a state of any other class throws
            // here.
            MutableState selectionState = textFieldState.A;
            TextRange range = TextRange.box_impl(collapsedTextRange);
            ((SnapshotMutableStateImpl) selectionState).setValue(range);
        }

        // d is read again rather than reused, so the second write checks its own null test.
        LegacyTextFieldState textFieldState2 = manager.d;
        if (textFieldState2 != null) {
            long collapsedTextRange = TextRange.b;
            MutableState cursorState = textFieldState2.z;
            TextRange range = TextRange.box_impl(collapsedTextRange);
            ((SnapshotMutableStateImpl) cursorState).setValue(range);
        }
    }
}

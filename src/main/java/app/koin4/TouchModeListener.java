/*
 * Mirrors the view's touch mode into Compose input mode: on each change the chosen mode is boxed
 * into an InputMode and written into state b of the view's t0 input mode manager.
 */
package app.koin4;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener
implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onTouchModeChanged(boolean bl) {
        InputModeManagerImpl inputModeManager = this.view.t0;
        // Touch mode is input mode 1, anything else input mode 2
        int n = bl ? 1 : 2;
        // The cast below assumes b is a SnapshotMutableStateImpl; any other MutableState
        // implementation would throw ClassCastException.
        MutableState state = inputModeManager.b;
        InputMode inputMode = InputMode.box_impl(n);
        ((SnapshotMutableStateImpl) state).setValue(inputMode);
    }
}

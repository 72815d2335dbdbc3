/*
 * Runnable that calls the static AndroidComposeView.a on the view held since construction.
 */
package app.koin4;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewSyncRunnable
implements Runnable {
    public final AndroidComposeView view;

    public ViewSyncRunnable(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void run() {
        AndroidComposeView.a(this.view);
    }
}

/*
 * Forwards each global layout callback from a view tree observer to the static
 * AndroidComposeView.c, passing the view given at construction.
 */
package app.koin4;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class GlobalLayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView view;

    public GlobalLayoutListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onGlobalLayout() {
        AndroidComposeView.c(this.view);
    }
}

/*
 * Forwards each scroll-changed callback from a view tree observer to the static
 * AndroidComposeView.b, passing the view given at construction.
 */
package app.koin4;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollChangedListener
implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView view;

    public ScrollChangedListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onScrollChanged() {
        AndroidComposeView.b(this.view);
    }
}

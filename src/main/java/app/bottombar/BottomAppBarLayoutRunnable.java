/*
 * Wraps a view as a Runnable whose run() calls requestLayout, so a layout pass can be requested
 * later.
 */
package app.bottombar;

import android.view.View;

public final class BottomAppBarLayoutRunnable implements Runnable {
    public final View $view;

    public BottomAppBarLayoutRunnable(View view) {
        this.$view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$view.requestLayout();
    }
}

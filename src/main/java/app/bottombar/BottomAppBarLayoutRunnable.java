package app.bottombar;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarLayoutRunnable implements Runnable {
    public final View $view;

    public BottomAppBarLayoutRunnable(View view) {
        this.$view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads a static of BottomAppBar; the value itself is not used.
        int ignoredValue = BottomAppBar.z0;
        // requestLayout only schedules a new measure and layout pass for the view. It does not run
        // one here.
        this.$view.requestLayout();
    }
}

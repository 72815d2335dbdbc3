/*
 * Window-insets listener for a pager: onApplyWindowInsets passes the same insets on to each
 * current child of the PagerRecyclerView held at construction, then returns the same insets object
 * to its caller.
 */
package layoutwidget;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.urbanairship.android.layout.widget.PagerRecyclerView;

public final class PagerWindowInsetsDispatcher implements OnApplyWindowInsetsListener {
    /**
     * Typed as Object but cast to PagerRecyclerView on each call; any other type throws
     * ClassCastException.
     */
    public final Object recyclerView;

    public PagerWindowInsetsDispatcher(Object object) {
        this.recyclerView = object;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup pagerView = (PagerRecyclerView) this.recyclerView;
        int childCount = pagerView.getChildCount();
        // Forward the insets to every child of the pager.
        for (int i = 0; i < childCount; i++) {
            ViewCompat.dispatchApplyWindowInsets(pagerView.getChildAt(i), windowInsetsCompat);
        }
        return windowInsetsCompat;
    }
}

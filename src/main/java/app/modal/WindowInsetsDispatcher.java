/*
 * Insets listener that hands each view's insets to ViewCompat.dispatchApplyWindowInsets, which
 * passes them on to the view and its children, and returns the insets that call produces.
 */
package app.modal;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsDispatcher implements OnApplyWindowInsetsListener {
   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat dispatched = ViewCompat.dispatchApplyWindowInsets(view, insets);
      return dispatched;
   }
}

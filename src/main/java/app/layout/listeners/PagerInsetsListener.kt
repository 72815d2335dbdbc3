package app.layout.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.urbanairship.android.layout.view.PagerView

/**
 * An [OnApplyWindowInsetsListener] implementation that passes the received insets on to the
 * inner view of a [PagerView].
 */
class PagerInsetsListener(
    private val pagerView: PagerView,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets go to pagerView.e rather than v, and that dispatch result is what the caller
        // receives.
        return ViewCompat.dispatchApplyWindowInsets(pagerView.e, insets)
    }
}

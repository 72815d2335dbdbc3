package app.layout.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.urbanairship.android.layout.widget.ClippableFrameLayout

/**
 * A [OnApplyWindowInsetsListener] implementation that passes the received insets on to a
 * [ClippableFrameLayout] container.
 */
class ContainerInsetsDispatcher(
    private val container: ClippableFrameLayout,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The view v is ignored, and the container's dispatch result is returned in place of the
        // incoming insets.
        return ViewCompat.dispatchApplyWindowInsets(container, insets)
    }
}

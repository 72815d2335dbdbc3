package app.layout.listeners

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.urbanairship.android.layout.view.LinearLayoutView

/**
 * A [OnApplyWindowInsetsListener] implementation that ignores the incoming insets and dispatches
 * a newly built set of insets to each child view of a [LinearLayoutView].
 */
class LayoutInsetsDispatcher(
    private val layout: LinearLayoutView,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Children get zero system-bar insets whatever arrived; the incoming insets are dropped
        // entirely.
        val next = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.NONE).build()
        // Every child receives the same insets; nothing is consumed between siblings.
        for (i in 0 until layout.getChildCount()) {
            ViewCompat.dispatchApplyWindowInsets(layout.getChildAt(i), next)
        }
        // The zeroed set goes back to the caller instead of the incoming insets.
        return next
    }
}

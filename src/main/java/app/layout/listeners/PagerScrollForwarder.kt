package app.layout.listeners

import com.urbanairship.android.layout.view.PagerView

/**
 * A [PagerView.OnScrollListener] implementation that forwards scroll events to the scroll
 * listener currently set on the [PagerView], if any.
 */
class PagerScrollForwarder(
    private val pagerView: PagerView,
) : PagerView.OnScrollListener {
    override fun onScrollTo(position: Int, programmatic: Boolean) {
        // pagerView.b is read on every scroll rather than captured, and a null value makes this a
        // no-op.
        pagerView.b?.onScrollTo(position, programmatic)
    }
}

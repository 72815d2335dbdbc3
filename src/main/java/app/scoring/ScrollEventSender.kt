/*
 * Forwards each pager scroll to the producer channel as a PagerScrollEvent.
 */
package app.scoring

import com.urbanairship.android.layout.util.PagerScrollEvent
import com.urbanairship.android.layout.view.PagerView
import kotlinx.coroutines.channels.ProducerScope

class ScrollEventSender(@JvmField val channel: ProducerScope<PagerScrollEvent>) : PagerView.OnScrollListener {
    override fun onScrollTo(position: Int, isInternalScroll: Boolean) {
        // trySend does not suspend, and an event the channel refuses is dropped.
        channel.trySend(PagerScrollEvent(position, isInternalScroll))
    }
}

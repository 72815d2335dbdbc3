package app.scoring

import com.urbanairship.android.layout.widget.CheckableViewAdapter
import kotlinx.coroutines.channels.ProducerScope

/**
 * Pushes each checked state into the producer channel.
 */
class CheckedChangeChannelListener(@JvmField val channel: ProducerScope<Boolean>) : CheckableViewAdapter.OnCheckedChangeListener {
    fun sendCheckedChange(checked: Boolean) {
        channel.trySend(checked)
    }
}

/*
 * Forwards each view click as Unit to the producer channel without suspending.
 */
package app.scoring

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

class ClickEventSender(@JvmField val channel: ProducerScope<Unit>) : View.OnClickListener {
    override fun onClick(view: View) {
        channel.trySend(Unit)
    }
}

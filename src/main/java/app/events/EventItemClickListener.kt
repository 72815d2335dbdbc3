/*
 * On click, looks up the item at the stored position in adapter.b and passes that item's a to
 * adapter.a.
 */
package app.events

import android.view.View
import io.weltatix.android.event.internal.data.entity.Event
import io.weltatix.android.event.ui.adapter.EventListAdapter

class EventItemClickListener(
    private val adapter: EventListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val events = adapter.b
        val event: Event = events[position]
        val id = event.a
        adapter.a.invoke(id)
    }

}

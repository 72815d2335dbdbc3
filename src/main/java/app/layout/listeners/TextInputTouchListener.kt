package app.layout.listeners

import android.view.MotionEvent
import android.view.View
import com.urbanairship.android.layout.util.isActionUp
import com.urbanairship.android.layout.view.TextInputView

/**
 * A [View.OnTouchListener] implementation that keeps the parent from intercepting touch events
 * while the view is touched, re-allows it on the action up touch event and then signals the
 * provided [TextInputView].
 */
class TextInputTouchListener(
    private val inputView: TextInputView,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Requested on every event so the parent cannot take the gesture partway through a touch.
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.isActionUp) {
            v.parent.requestDisallowInterceptTouchEvent(false)
            inputView.l.trySend(Unit)
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself.
        return false
    }
}

package app.layout.listeners

import android.view.View
import android.widget.Checkable
import app.scoring.ScoreSelectionSender
import com.urbanairship.android.layout.view.ScoreView

/**
 * A [View.OnClickListener] implementation that propagates a score selection
 * to the [ScoreSelectionSender] of a [ScoreView].
 * Attaching this click listener to a [ScoreView] will mutate the score view's
 * selected state accordingly.
 *
 * @param scoreView The parent [ScoreView].
 * @param index The score selected when the view this listener is attached to is clicked.
 */
class ScoreClickListener(
    private val scoreView: ScoreView,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignored when scoreView.e is false or this index is already selected, so repeated taps
        // send nothing.
        if (!scoreView.e || scoreView.d != null && index == scoreView.d) {
            return
        }
        scoreView.d = index
        // Only the child whose id matches the clicked view is checked and every other Checkable is
        // unchecked, so children need distinct ids.
        for (i in 0 until scoreView.getChildCount()) {
            val child = scoreView.getChildAt(i)
            (child as? Checkable)?.isChecked = v.getId() == child.getId()
        }
        val listener = scoreView.b
        // trySend never suspends; a full or closed channel drops the index without throwing.
        if (listener != null) {
            (listener as ScoreSelectionSender).channel.trySend(index)
        }
        // Signalled even when scoreView.b is null.
        scoreView.a.trySend(Unit)
    }
}

/*
 * Listener type for ScoreView score selections that only stores a coroutine ProducerScope and
 * defines no methods of its own.
 */
package app.scoring;

import com.urbanairship.android.layout.view.ScoreView;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScoreSelectionSender implements ScoreView.OnScoreSelectedListener {
    public final ProducerScope channel;

    public ScoreSelectionSender(ProducerScope channel) {
        this.channel = channel;
    }

}

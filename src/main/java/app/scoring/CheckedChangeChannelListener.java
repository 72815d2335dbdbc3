package app.scoring;

import com.urbanairship.android.layout.widget.CheckableViewAdapter;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Pushes each checked state into the producer channel, and the scope must be a ChannelCoroutine or
 * the cast throws.
 */
public final class CheckedChangeChannelListener implements CheckableViewAdapter.OnCheckedChangeListener {

    public final ProducerScope channel;

    public CheckedChangeChannelListener(ProducerScope channel) {
        this.channel = channel;
    }

    public final void a(boolean checked) {
        Boolean eventData = Boolean.valueOf(checked);
        ((ChannelCoroutine) channel).trySend_JP2dKIU(eventData);
    }
}

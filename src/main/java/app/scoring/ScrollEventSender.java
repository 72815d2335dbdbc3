package app.scoring;

import com.urbanairship.android.layout.util.PagerScrollEvent;
import com.urbanairship.android.layout.view.PagerView;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollEventSender implements PagerView.OnScrollListener {
    public final ProducerScope channel;

    public ScrollEventSender(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onScrollTo(int index, boolean ready) {
        // Index and ready flag travel together in one event, and trySend never suspends the
        // caller, so a refused send is not retried.
        PagerScrollEvent scrollEvent = new PagerScrollEvent(index, ready);
        ((ChannelCoroutine) channel).trySend_JP2dKIU(scrollEvent);
    }
}

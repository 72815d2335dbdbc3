package app.scoring;

import android.view.View;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class ClickEventSender implements View.OnClickListener {
    public final ProducerScope channel;

    public ClickEventSender(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        // Sends Unit rather than the view, and because trySend never suspends, a full or closed
        // channel drops the click.
        Unit unit = Unit.INSTANCE;
        ((ChannelCoroutine) channel).trySend_JP2dKIU(unit);
    }
}

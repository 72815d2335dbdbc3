/*
 * Captures the messages view state, messages list view state, ads view state, modifier and change
 * flags so Compose can redraw the messages screen content by calling this function with a
 * composer.
 */
package app.ui.inbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.inbox.messages.MessagesScreenKt;
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewState;
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState;
import com.caltano.platform.presentation.ads.AdsViewState;

import kotlin.jvm.functions.Function2;

// Recomposes the messages screen content with the captured arguments.
public final class MessagesContentComposable implements Function2 {
    public final MessagesViewState messagesViewState;
    public final MessagesListViewState messagesListViewState;
    public final AdsViewState adsViewState;
    public final Modifier modifier;
    public final int changedFlags;

    public MessagesContentComposable(MessagesViewState messagesViewState, MessagesListViewState messagesListViewState, AdsViewState adsViewState, Modifier modifier, int changedFlags) {
        this.messagesViewState = messagesViewState;
        this.messagesListViewState = messagesListViewState;
        this.adsViewState = adsViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and touched: a non-Integer throws ClassCastException
        // and null throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Modifier modifier = this.modifier;
        // The flags go first and unadjusted, then the composer, modifier and three view states.
        // Whatever the helper returns is returned unchanged.
        return MessagesScreenKt.updateMessagesScreenContent(this.changedFlags, composer, modifier, this.messagesViewState, this.messagesListViewState, this.adsViewState);
    }
}

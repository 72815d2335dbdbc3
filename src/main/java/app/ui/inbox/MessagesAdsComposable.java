/*
 * Lets Compose redraw the messages ads view by calling this function with a composer, reusing the
 * captured ads view state, modifier and change flags.
 */
package app.ui.inbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.inbox.messages.MessagesScreenKt;
import com.caltano.platform.presentation.ads.AdsViewState;

import kotlin.jvm.functions.Function2;

// Recomposes the messages ads view with the captured arguments.
public final class MessagesAdsComposable implements Function2 {
    public final AdsViewState adsViewState;
    public final Modifier modifier;
    public final int changedFlags;

    public MessagesAdsComposable(AdsViewState adsViewState, Modifier modifier, int changedFlags) {
        this.adsViewState = adsViewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and touched, so a non-Integer or null throws. The
        // captured changedFlags go in unadjusted, and the helper's result is returned as is.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Modifier modifier = this.modifier;
        return MessagesScreenKt.updateMessagesAdsView(this.changedFlags, composer, modifier, this.adsViewState);
    }
}

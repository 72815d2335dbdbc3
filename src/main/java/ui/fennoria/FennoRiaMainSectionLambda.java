/*
 * Restarts the main section of the push-notification prompt screen with its captured view state,
 * sending the Composer and recomputed flags to PushNotificationPromptScreenKt.MainSection and
 * returning Unit.
 */
package ui.fennoria;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.pushnotificationprompt.PushNotificationPromptScreenKt;
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FennoRiaMainSectionLambda implements Function2 {
    public final PushNotificationPromptViewState viewState;
    public final int changedFlags;

    public FennoRiaMainSectionLambda(PushNotificationPromptViewState viewState, int changedFlags) {
        this.viewState = viewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // The stored mask is OR-ed with 1 first, so for example 2 becomes 3 before
        // updateChangedFlags rewrites it.
        PushNotificationPromptScreenKt.MainSection(viewState, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}

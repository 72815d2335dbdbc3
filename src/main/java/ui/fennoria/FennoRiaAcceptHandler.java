/*
 * Zero-argument callback that fires the view state's enable-push-notifications action and returns
 * Unit.
 */
package ui.fennoria;

import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FennoRiaAcceptHandler implements Function0 {
    public final PushNotificationPromptViewState viewState;

    public FennoRiaAcceptHandler(PushNotificationPromptViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        // The action is fetched from the view state on every call, so the handler runs whatever
        // that getter returns at tap time.
        this.viewState.getOnEnablePushNotificationsClicked().invoke();
        return Unit.INSTANCE;
    }
}

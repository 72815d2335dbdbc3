/*
 * Callback that sends the OnPermissionEnabled intent singleton to the push notification prompt
 * view model on each invoke, then returns Unit. The view model is fixed at construction, and the
 * callback holds no other state.
 */
package app.fennoria.ui;

public final class PushPermissionEnabledAction implements kotlin.jvm.functions.Function0 {
    public final com.caltano.platform.feature.identity.presentation.pushnotificationprompt.DefaultPushNotificationPromptViewModel viewModel;

    public PushPermissionEnabledAction(com.caltano.platform.feature.identity.presentation.pushnotificationprompt.DefaultPushNotificationPromptViewModel defaultPushNotificationPromptViewModel) {
        this.viewModel = defaultPushNotificationPromptViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onIntent(com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptIntent.OnPermissionEnabled.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

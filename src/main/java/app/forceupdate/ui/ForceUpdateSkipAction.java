/*
 * Callback that sends the OnSkipClicked intent singleton to the force-update view model captured
 * at construction on each invoke, then returns Unit.
 */
package app.forceupdate.ui;

public final class ForceUpdateSkipAction implements kotlin.jvm.functions.Function0 {
    public final com.caltano.platform.feature.forceupdate.presentation.AndroidForceUpdateViewModel viewModel;

    public ForceUpdateSkipAction(com.caltano.platform.feature.forceupdate.presentation.AndroidForceUpdateViewModel androidForceUpdateViewModel) {
        this.viewModel = androidForceUpdateViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onIntent(com.caltano.platform.feature.forceupdate.presentation.ForceUpdateIntent.OnSkipClicked.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Turns a captured MVI view model wrapper into a no-argument Kotlin callback that sends the shared
 * OnRefresh intent to the wrapped view model and returns Unit.
 */
package app.screens;

import com.caltano.platform.framework.mvi.CommonIntent;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a refresh intent to the captured view model.
public final class RefreshScreenAction implements Function0 {
    public final MviViewModelWrapper viewModel;

    public RefreshScreenAction(MviViewModelWrapper mviViewModelWrapper) {
        this.viewModel = mviViewModelWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommonIntent refreshIntent = CommonIntent.OnRefresh.INSTANCE;
        // getViewModel runs on every invoke, so nothing is cached between calls.
        this.viewModel.getViewModel().onIntent(refreshIntent);
        return Unit.INSTANCE;
    }
}

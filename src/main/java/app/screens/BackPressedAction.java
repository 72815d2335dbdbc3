/*
 * Holds an MVI view model wrapper. Each time the no-argument callback runs, it forwards the shared
 * OnBackPressed intent singleton to the wrapped view model.
 */
package app.screens;

import com.caltano.platform.framework.mvi.CommonIntent;
import com.caltano.platform.framework.mvi.MviViewModelWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a back-pressed intent to the captured view model.
public final class BackPressedAction implements Function0 {
    public final MviViewModelWrapper viewModel;

    public BackPressedAction(MviViewModelWrapper mviViewModelWrapper) {
        this.viewModel = mviViewModelWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommonIntent backPressedIntent = CommonIntent.OnBackPressed.INSTANCE;
        // The view model is fetched from the wrapper on every call, not at construction.
        this.viewModel.getViewModel().onIntent(backPressedIntent);
        return Unit.INSTANCE;
    }
}

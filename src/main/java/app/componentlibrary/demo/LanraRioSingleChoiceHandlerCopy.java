/*
 * Sends the view model an OnSingleChoiceToggled intent carrying the row's id and the checked value
 * it receives, once per toggle.
 */
package app.componentlibrary.demo;

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Toggle callback for one single-choice row in the refine menu demo. It behaves the same as
 * LanraRioSingleChoiceHandler.
 */
public final class LanraRioSingleChoiceHandlerCopy implements Function1 {
    public final LanraRioDemoViewModelAndroid $viewModel;
    public final SwiftlyRowViewState.WithToggle $row;

    public LanraRioSingleChoiceHandlerCopy(LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid, SwiftlyRowViewState.WithToggle withToggle) {
        this.$viewModel = lanraRioDemoViewModelAndroid;
        this.$row = withToggle;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws here, so no intent is sent for it.
        boolean checked = ((Boolean) value).booleanValue();
        LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid = this.$viewModel;
        String id = this.$row.getId();
        // Both values pass through as given. For a row whose getId returns "a", unchecking sends
        // OnSingleChoiceToggled("a", false).
        lanraRioDemoViewModelAndroid.onIntent(new LanraRioDemoIntent.OnSingleChoiceToggled(id, checked));
        return Unit.INSTANCE;
    }
}

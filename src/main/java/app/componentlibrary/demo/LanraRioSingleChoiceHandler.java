/*
 * Toggle callback for one single-choice row. It turns the new checked value into an
 * OnSingleChoiceToggled intent for the view model, tagged with the row's id.
 */
package app.componentlibrary.demo;

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanraRioSingleChoiceHandler implements Function1 {
    public final LanraRioDemoViewModelAndroid $viewModel;
    public final SwiftlyRowViewState.WithToggle $row;

    public LanraRioSingleChoiceHandler(LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid, SwiftlyRowViewState.WithToggle withToggle) {
        this.$viewModel = lanraRioDemoViewModelAndroid;
        this.$row = withToggle;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Boolean; anything else throws before the view model is
        // reached.
        boolean checked = ((Boolean) value).booleanValue();
        LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid = this.$viewModel;
        // The id is read from the row on each call, not cached at construction.
        String id = this.$row.getId();
        lanraRioDemoViewModelAndroid.onIntent(new LanraRioDemoIntent.OnSingleChoiceToggled(id, checked));
        return Unit.INSTANCE;
    }
}

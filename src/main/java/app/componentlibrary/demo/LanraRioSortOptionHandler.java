/*
 * Check callback for one sort option. Each call sends the view model an OnSortOptionCheckChanged
 * intent naming the option by its select state's id.
 */
package app.componentlibrary.demo;

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid;
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent;
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanraRioSortOptionHandler implements Function1 {
    public final LanraRioDemoViewModelAndroid $viewModel;
    public final SwiftlySelectViewState $selectState;

    public LanraRioSortOptionHandler(LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid, SwiftlySelectViewState swiftlySelectViewState) {
        this.$viewModel = lanraRioDemoViewModelAndroid;
        this.$selectState = swiftlySelectViewState;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        LanraRioDemoViewModelAndroid lanraRioDemoViewModelAndroid = this.$viewModel;
        String id = this.$selectState.getId();
        // Checking and unchecking produce the same intent, because the unboxed Boolean is dropped.
        // Only the id from the select state, read at call time, is sent.
        lanraRioDemoViewModelAndroid.onIntent(new LanraRioDemoIntent.OnSortOptionCheckChanged(id));
        return Unit.INSTANCE;
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function0;

public final class MultipleBannerDefaultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Delegates on every call; this supplier holds no state.
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreNoArgsWriteDone();
    }
}

package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function1;

public final class MultipleBannerSingleStringFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // The argument is cast to String; other types throw ClassCastException.
        return SwiftlyAdPlacementViewState.MultipleBanner.ignoreSingleStringFailure((String)value);
    }
}

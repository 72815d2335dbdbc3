/*
 * Zero-argument Kotlin function that returns, on every call, the serializer from the companion
 * object of SwiftlyAdPlacementViewState.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;

import kotlin.jvm.functions.Function0;

public final class AdPlacementStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyAdPlacementViewState.Companion.serializer();
    }
}

/*
 * Returns the serializer from the SwiftlyToggleViewState companion on each call, with no arguments
 * or state.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState;

import kotlin.jvm.functions.Function0;

public final class ToggleStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyToggleViewState.Companion.serializer();
    }
}

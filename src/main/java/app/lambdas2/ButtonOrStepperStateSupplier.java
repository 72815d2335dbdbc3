/*
 * On each invoke, returns the serializer from the SwiftlyButtonOrStepperViewState companion, and
 * takes no arguments.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyButtonOrStepperViewState;

import kotlin.jvm.functions.Function0;

public final class ButtonOrStepperStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SwiftlyButtonOrStepperViewState.Companion.serializer();
    }
}

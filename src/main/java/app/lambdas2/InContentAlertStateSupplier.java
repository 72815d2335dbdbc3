package app.lambdas2;

import com.caltano.platform.ui.componentCore.InContentAlertViewState;

import kotlin.jvm.functions.Function0;

/**
 * Returns the InContentAlertViewState serializer; takes no input and has no side effects.
 */
public final class InContentAlertStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InContentAlertViewState.Companion.serializer();
    }
}

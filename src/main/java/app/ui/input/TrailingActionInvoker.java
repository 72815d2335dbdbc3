/*
 * Invokes the trailing-icon click callback of a Bare text input state. The callback is called
 * directly, and a state that is not Bare throws ClassCastException.
 */
package app.ui.input;

import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrailingActionInvoker implements Function0 {

    public final SwiftlyTextInputViewState $state;

    public TrailingActionInvoker(SwiftlyTextInputViewState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        ((SwiftlyTextInputViewState.Bare) this.$state).getOnTrailingIconClick().invoke();
        return Unit.INSTANCE;
    }
}

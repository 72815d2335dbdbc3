/*
 * Runs the click callback of a ScanError text input state and skips it when it is null. A state of
 * any other subtype makes invoke throw ClassCastException.
 */
package app.ui.input;

import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanErrorClickAction implements Function0 {

    public final SwiftlyTextInputViewState $state;

    public ScanErrorClickAction(SwiftlyTextInputViewState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onScanClick = ((SwiftlyTextInputViewState.ScanError) this.$state).getOnClick();
        if (onScanClick != null) {
            onScanClick.invoke();
        }
        return Unit.INSTANCE;
    }
}

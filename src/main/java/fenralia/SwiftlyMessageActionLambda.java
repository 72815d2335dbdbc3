package fenralia;

import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState;
import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 needs $state to be a SwiftlyMessageViewState, and any other kind needs a
 * SwiftlyZalsaNoMessageViewState.Success. A mismatch throws ClassCastException.
 */
public final class SwiftlyMessageActionLambda implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    public final ViewState $state;

    public SwiftlyMessageActionLambda(ViewState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    SwiftlyMessageViewState message = (SwiftlyMessageViewState) this.$state;
                    // The click callback gets the message id, not the view state.
                    message.getOnMessageClicked().invoke(message.getId());
                    return Unit.INSTANCE;
                }
            // Returns whatever the button's click returns, not Unit.
            default:
                return ((SwiftlyZalsaNoMessageViewState.Success) this.$state).getButton().getOnClick().invoke();
        }
    }
}

package garnevio;


import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that forwards to the garnevio state's onClick callback, if there is one.
 */
public final class GarnevioDismissAction implements Function0 {

    public final SwiftlyGarnevioViewState state;

    public GarnevioDismissAction(SwiftlyGarnevioViewState swiftlyGarnevioViewState) {
        this.state = swiftlyGarnevioViewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback is read on each call; when it is null, the click does nothing.
        Function0<Unit> garnevioTextCallback = this.state.getOnClick();
        if (garnevioTextCallback != null) {
            garnevioTextCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * On invoke, forwards the captured change mask, the received Composer, the modifier and the view
 * state to garnevioStateContent and returns that call's result; the second argument is read only
 * as a Number and then dropped.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for garnevio content drawn from the captured view state and modifier.
 */
public final class GarnevioStateContent implements Function2 {

    public final SwiftlyGarnevioViewState state;

    public final Modifier modifier;

    public final int changed;

    public GarnevioStateContent(SwiftlyGarnevioViewState swiftlyGarnevioViewState, Modifier modifier, int changed) {
        this.state = swiftlyGarnevioViewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The modifier precedes the state in this call, the reverse of the constructor's order.
        return SwiftlyGarnevioKt.garnevioStateContent(this.changed, composer, modifier, this.state);
    }
}

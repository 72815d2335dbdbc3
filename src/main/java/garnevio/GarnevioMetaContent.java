/*
 * Deferred meta render that, on each invoke, hands the captured change mask, the received Composer
 * and the captured view state to garnevioMetaContent and returns what it returns.
 */
package garnevio;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;

import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the garnevio meta content, driven by the captured view state.
 */
public final class GarnevioMetaContent implements Function2 {

    public final SwiftlyGarnevioViewState state;

    public final int changed;

    public GarnevioMetaContent(SwiftlyGarnevioViewState swiftlyGarnevioViewState, int changed) {
        this.state = swiftlyGarnevioViewState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used; the second is cast to Number and its value discarded,
        // so anything that is not a Number throws here.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        return SwiftlyGarnevioKt.garnevioMetaContent(this.changed, composer, this.state);
    }
}

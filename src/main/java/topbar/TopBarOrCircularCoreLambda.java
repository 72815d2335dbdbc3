/*
 * A shared Compose function object whose kind field chooses between recomposing the top bar's
 * actions and updating the circular core's brand text, passing the captured state and raw changed
 * flags.
 */
package topbar;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBarKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.jvm.functions.Function2;

public final class TopBarOrCircularCoreLambda implements Function2 {
    // Selects which composable this shared lambda class restarts
    public final int kind;
    public final ViewState state;
    public final int changedFlags;

    /**
     * The third argument is stored as the changed flags and the fourth as the kind, so callers
     * must keep this order.
     */
    public TopBarOrCircularCoreLambda(ViewState viewState, int i, int i2) {
        this.kind = i2;
        this.state = viewState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 treats the state as SwiftlyTopBarViewState for recomposeActions; every other
        // value treats it as SwiftlyTextViewState for updateBrandText. A mismatched state type
        // throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                SwiftlyTopBarViewState swiftlyTopBarViewState = (SwiftlyTopBarViewState) this.state;
                return SwiftlyTopBarKt.recomposeActions(this.changedFlags, composer, swiftlyTopBarViewState);
            default:
                SwiftlyTextViewState swiftlyTextViewState = (SwiftlyTextViewState) this.state;
                return SwiftlyCircularCoreKt.updateBrandText(this.changedFlags, composer, swiftlyTextViewState);
        }
    }
}

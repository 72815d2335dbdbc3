/*
 * A Compose function object that hands its captured top bar view state and changed flags to
 * recomposeNavigationIcon along with the Composer it receives.
 */
package topbar;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBarKt;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTopBarLambda implements Function2 {
    public final SwiftlyTopBarViewState state;
    public final int changedFlags;

    public SwiftlyTopBarLambda(SwiftlyTopBarViewState swiftlyTopBarViewState, int i) {
        this.state = swiftlyTopBarViewState;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwiftlyTopBarViewState swiftlyTopBarViewState = this.state;
        // The raw saved flags are passed without setting bit 0 or calling updateChangedFlags here.
        // Whatever the helper returns becomes invoke's result.
        return SwiftlyTopBarKt.recomposeNavigationIcon(this.changedFlags, composer, swiftlyTopBarViewState);
    }
}

/*
 * Runs the pips kernel composable again with the view state, color, dot style and dot animation
 * captured at construction. It uses the Composer supplied to invoke and an updated changed mask,
 * so every call draws from the same captured inputs.
 */
package ui.pips;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.DotAnimation;
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.DotStyle;
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.SwiftlyPipsKernelKt;
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyPipsContent implements Function2 {
    public final SwiftlyPipsViewState viewState;
    /**
     * Held as a raw long and forwarded to the kernel unchanged.
     */
    public final long color;
    public final DotStyle dotStyle;
    public final DotAnimation dotAnimation;
    public final int changedFlags;

    public SwiftlyPipsContent(SwiftlyPipsViewState viewState, long color, DotStyle dotStyle, DotAnimation dotAnimation, int changedFlags) {
        Orientation orientation = Orientation.Vertical;
        this.viewState = viewState;
        this.color = color;
        this.dotStyle = dotStyle;
        this.dotAnimation = dotAnimation;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Sets the lowest bit before updateChangedFlags adjusts the mask. For example, a
        // changedFlags of 8 becomes 9 before the adjustment.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Orientation orientation = Orientation.Vertical;
        // The kernel receives only the adjusted mask, never the stored changedFlags as is.
        SwiftlyPipsKernelKt.SwiftlyPipsKernel(viewState, color, dotStyle, dotAnimation, composer, updatedFlags);
        // Returns Unit.INSTANCE because the Function2 contract needs a result object.
        return Unit.INSTANCE;
    }
}

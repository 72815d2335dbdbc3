/*
 * Lets Compose redraw a row with a chevron by forwarding the captured chevron state, its
 * typography and the modifier to SwiftlyRowKt.updateRowWithChevron.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class WithChevronComposable implements Function2 {

    public final SwiftlyRowViewState.WithChevron withChevron;
    public final SwiftlyTypography typography;
    public final Modifier modifier;
    public final int changedFlags;

    public WithChevronComposable(SwiftlyRowViewState.WithChevron withChevron, SwiftlyTypography typography,
                                 Modifier modifier, int changedFlags) {
        this.withChevron = withChevron;
        this.typography = typography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The boxed int argument is only checked to be a non-null Integer; flags, composer,
        // modifier, typography and chevron state go in that order, and the callee's result is
        // returned.
        return SwiftlyRowKt.updateRowWithChevron(this.changedFlags, $composer, this.modifier, this.typography, this.withChevron);
    }
}

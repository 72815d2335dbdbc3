/*
 * Captures one SwiftlySelection call (view state, modifier, change flags, default mask) so it can
 * be replayed with the composer handed to invoke, which then returns Unit.
 */
package app.ui.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselection.SwiftlySelectionKt;
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlySelectionComposable implements Function2 {
    public final SwiftlySelectionViewState state;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public SwiftlySelectionComposable(SwiftlySelectionViewState swiftlySelectionViewState, Modifier modifier, int changed, int defaultMask) {
        this.state = swiftlySelectionViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 is OR-ed into the stored flags to force the replayed call to run, and the result
        // passes through updateChangedFlags; the default mask is forwarded as captured.
        SwiftlySelectionKt.SwiftlySelection(this.state, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}

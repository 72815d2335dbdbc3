/*
 * Restart lambda for SwiftlyPrireTix. Compose calls invoke with the current Composer and a boxed
 * changed value. invoke unboxes that value and does not use it. It then calls SwiftlyPrireTix with
 * the view state, modifier and mask stored by the constructor, and returns Unit.
 */
package priretix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector.SwiftlyPrireTixKt;
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of SwiftlyPrireTix so Compose can call it again with the same
 * view state and modifier.
 */
public final class PrireTixContent implements Function2 {
    public final SwiftlyPrireTixViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;

    public PrireTixContent(SwiftlyPrireTixViewState swiftlyPrireTixViewState, Modifier modifier, int changed) {
        this.viewState = swiftlyPrireTixViewState;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The stored mask has its lowest bit set before updateChangedFlags, so a stored 2 goes in
        // as 3 and an odd mask keeps its value. The trailing argument is always 0.
        SwiftlyPrireTixKt.SwiftlyPrireTix(this.viewState, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}

/*
 * Restarts the program eligibility composable for the Compose runtime. It holds the view state,
 * modifier and change flags captured at construction, and when it is invoked with a composer it
 * calls SwiftlyProgramEligibility with them. The two-argument generic invoke is the entry point:
 * it casts its arguments, delegates to the typed invoke, then returns Unit.
 */
package app.compose.programeligibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility.SwiftlyProgramEligibilityKt;
import com.caltano.platform.ui.componentCore.SwiftlyProgramEligibilityViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyProgramEligibilityLambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;
    public final SwiftlyProgramEligibilityViewState $state;

    public SwiftlyProgramEligibilityLambda(SwiftlyProgramEligibilityViewState swiftlyProgramEligibilityViewState, Modifier modifier, int changed) {
        this.$state = swiftlyProgramEligibilityViewState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int i) {
        // Bit 0 of the stored flags is set before updateChangedFlags, so a stored 6 is passed on
        // as updateChangedFlags(7).
        SwiftlyProgramEligibilityKt.SwiftlyProgramEligibility(this.$state, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer or the second is not a
        // Number.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}

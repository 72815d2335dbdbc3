/*
 * Replays a stepper composition from a stored view state, modifier and two flag values, returning
 * Unit once the stepper call finishes.
 */
package fenvolio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlystepper.SwiftlyStepperKt;
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyStepperContent implements Function2 {
    public final SwiftlyStepperViewState state;
    public final Modifier modifier;
    /**
     * Goes through updateChangedFlags with bit 0 set first; for example, 8 becomes 9.
     */
    public final int changedFlags;
    /**
     * Passed to the stepper call unchanged as its last argument, separate from changedFlags.
     */
    public final int flags;

    public SwiftlyStepperContent(SwiftlyStepperViewState state, Modifier modifier, int changedFlags, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a non-null Integer, or the casts throw.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();

        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Argument order is state, modifier, composer, the derived changed value, then flags.
        SwiftlyStepperKt.SwiftlyStepper(this.state,this.modifier,composer, changed, flags);

        return Unit.INSTANCE;
    }
}

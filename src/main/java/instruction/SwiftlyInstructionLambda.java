/*
 * Function2 that reruns SwiftlyInstruction with the view state, modifier and changed flags it
 * captured, using the Composer passed as its first argument and returning Unit.
 */
package instruction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction.SwiftlyInstructionKt;
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyInstructionLambda implements Function2 {
    /**
     * Captured flags; a stored 2, for example, is sent on as 2 | 1 = 3 before updateChangedFlags.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final SwiftlyInstructionViewState $viewState;

    public SwiftlyInstructionLambda(SwiftlyInstructionViewState viewState, Modifier modifier, int changed) {
        $viewState = viewState;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a Number. It is unboxed and dropped, so only the captured
        // $$changed reaches the composable.
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 of the changed flags forces the restarted call not to skip.
        SwiftlyInstructionKt.SwiftlyInstruction($viewState, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

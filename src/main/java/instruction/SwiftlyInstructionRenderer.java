/*
 * Restart lambda for SwiftlyInstruction with the same body as SwiftlyInstructionLambda. It
 * captures a view state, a modifier and changed flags at construction, then calls the composable
 * with them whenever it is invoked with a Composer.
 */
package instruction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction.SwiftlyInstructionKt;
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyInstructionRenderer implements Function2 {
    /**
     * A stored 0 reaches updateChangedFlags as 1, because bit 0 is always ORed in.
     */
    public final int $$changed;
    public final Modifier $modifier;
    public final SwiftlyInstructionViewState $viewState;

    public SwiftlyInstructionRenderer(SwiftlyInstructionViewState viewState, Modifier modifier, int changed) {
        $viewState = viewState;
        $modifier = modifier;
        $$changed = changed;
    }

    /**
     * The trailing 0 passed as the default mask means that every parameter comes from the captured
     * values rather than from its default.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // $$changed is passed with the forced bit set and through updateChangedFlags. The int
        // argument is ignored.
        SwiftlyInstructionKt.SwiftlyInstruction($viewState, $modifier, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), 0);
        return Unit.INSTANCE;
    }
}

/*
 * Function that re-renders the flag component for the captured view state. Each invocation calls
 * SwiftlyFlag again with that state and a changed mask whose lowest bit has been set.
 */
package compose.flag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlagKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyFlagContent implements Function2 {
    public final SwiftlyFlagViewState $state;
    public final int $changed;

    public SwiftlyFlagContent(SwiftlyFlagViewState swiftlyFlagViewState, int changed) {
        this.$state = swiftlyFlagViewState;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed only to confirm it is an Integer; its value plays no
        // part.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 leaves a mask that already has it unchanged, e.g. 3 stays 3 while 2
        // becomes 3.
        int $changed = this.$changed | 1;
        SwiftlyFlagKt.SwiftlyFlag(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}

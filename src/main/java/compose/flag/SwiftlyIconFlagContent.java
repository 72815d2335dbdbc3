/*
 * Function that re-renders the icon part of the flag for the captured icon state. Invoking it
 * forwards the composer, the stored changed mask and that state to a helper and returns its
 * result.
 */
package compose.flag;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.flag.SwiftlyFlagKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyIconFlagContent implements Function2 {
    public final SwiftlyIconViewState $state;
    public final int $changed;

    public SwiftlyIconFlagContent(SwiftlyIconViewState swiftlyIconViewState, int changed) {
        this.$state = swiftlyIconViewState;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only for its type and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask goes to the helper as captured.
        return SwiftlyFlagKt.updateIcon($changed, composer, this.$state);
    }
}

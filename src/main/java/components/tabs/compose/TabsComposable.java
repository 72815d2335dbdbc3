/*
 * Serves as the restart lambda that re-runs the SwiftlyTabs composable. It keeps the tab view
 * state, modifier and the original changed and default flags, and passes them back to SwiftlyTabs
 * with the Composer it receives.
 */
package components.tabs.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabsKt;
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabsComposable implements Function2 {
    public final int defaults;
    public final int changed;
    public final Modifier modifier;
    public final SwiftlyTabsViewState tabsState;

    public TabsComposable(SwiftlyTabsViewState swiftlyTabsViewState, Modifier modifier, int changed, int defaults) {
        this.tabsState = swiftlyTabsViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer it = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // OR-ing in 1 sets bit 0 of the stored changed flags before Compose adjusts them, so the
        // re-run call is passed flags based on the original invocation rather than the incoming
        // value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The default flags are passed unchanged, so parameters that used defaults originally keep
        // using them on the re-run.
        SwiftlyTabsKt.SwiftlyTabs(this.tabsState, this.modifier, it, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

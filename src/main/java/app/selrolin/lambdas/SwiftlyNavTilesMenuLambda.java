/*
 * Recomposition callback that stores one SwiftlyNavTilesMenu call's view state, modifier, changed
 * flags and defaults mask. When invoked, it replays the call with a new Composer and returns Unit.
 */
package app.selrolin.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.SwiftlyNavTilesMenuKt;
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyNavTilesMenuLambda implements Function2 {

    public final SwiftlyNavTilesMenuViewState viewState;

    public final Modifier modifier;

    public final int changed;

    /**
     * Defaults mask handed unchanged to SwiftlyNavTilesMenu as its last argument, unlike changed,
     * which is adjusted on each invoke.
     */
    public final int defaults;

    public SwiftlyNavTilesMenuLambda(SwiftlyNavTilesMenuViewState swiftlyNavTilesMenuViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlyNavTilesMenuViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int currentDefaults = this.defaults;
        // The incoming second argument is ignored; bit 0 is set on the captured flags, so 2
        // becomes 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwiftlyNavTilesMenuKt.SwiftlyNavTilesMenu(this.viewState, this.modifier, composer, updatedFlags, currentDefaults);
        return Unit.INSTANCE;
    }
}

/*
 * Each invoke calls SwiftlyGarnevio once with the captured values and the Composer it receives,
 * discards the second argument's value and returns Unit.
 */
package garnevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that redraws the whole garnevio from its view state and modifier.
 */
public final class GarnevioContent implements Function2 {

    public final SwiftlyGarnevioViewState state;

    public final Modifier modifier;

    public final int changed;

    /**
     * Defaults mask, passed through untouched as SwiftlyGarnevio's last argument.
     */
    public final int defaults;

    public GarnevioContent(SwiftlyGarnevioViewState swiftlyGarnevioViewState, Modifier modifier, int changed, int defaults) {
        this.state = swiftlyGarnevioViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The change mask gets its lowest bit set before updateChangedFlags normalises it; a
        // captured 4, for instance, is sent as updateChangedFlags(5), while the defaults mask is
        // left as it is.
        SwiftlyGarnevioKt.SwiftlyGarnevio(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

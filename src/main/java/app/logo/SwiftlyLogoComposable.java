/*
 * Re-invokes SwiftlyLogo with a captured view state, modifier, flags and defaults mask, and
 * returns Unit. Only the flags are adjusted, by setting their lowest bit through
 * updateChangedFlags, while the defaults mask is passed as stored. The int argument of invoke is
 * checked as an Integer and ignored.
 */
package app.logo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogoKt;
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyLogoComposable implements Function2 {
    public final SwiftlyLogoViewState viewState;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * defaults is a bitmask separate from changed, and it travels last in the call, after the
     * flags.
     */
    public SwiftlyLogoComposable(SwiftlyLogoViewState viewState, Modifier modifier, int changed, int defaults) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // With changed 2, updateChangedFlags receives 3, while a defaults value of 2 is passed as
        // 2.
        SwiftlyLogoKt.SwiftlyLogo(this.viewState, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

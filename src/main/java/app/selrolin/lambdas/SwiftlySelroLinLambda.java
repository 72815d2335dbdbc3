/*
 * Replays one SwiftlySelroLin call under a Composer supplied at invoke time; each invoke makes
 * exactly one call and returns Unit.
 */
package app.selrolin.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlynavtilemenu.SwiftlySelroLinKt;
import com.caltano.platform.ui.componentCore.SwiftlySelroLinViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-runs SwiftlySelroLin with the captured view state, modifier and
 * flags.
 */
public final class SwiftlySelroLinLambda implements Function2 {

    public final SwiftlySelroLinViewState viewState;

    public final Modifier modifier;

    public final int changed;

    /**
     * Defaults mask, forwarded untouched as the final argument on every invoke.
     */
    public final int defaults;

    public SwiftlySelroLinLambda(SwiftlySelroLinViewState swiftlySelroLinViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlySelroLinViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument or a non-Integer second argument throws ClassCastException
        // before anything is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int currentDefaults = this.defaults;
        // Bit 0 is set on the captured flags before updateChangedFlags: for changed = 8, 8 | 1 =
        // 9. The second argument's value is never used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwiftlySelroLinKt.SwiftlySelroLin(this.viewState, this.modifier, composer, updatedFlags, currentDefaults);
        return Unit.INSTANCE;
    }
}

/*
 * Restart block for an in-content alert. When called with a Composer as its first argument, it
 * redraws the alert from the captured state and action and passes on the saved changed and default
 * masks. The second argument is ignored.
 */
package app.lanrario;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlertKt;
import com.caltano.platform.ui.componentCore.InContentAlertViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the InContentAlert with the captured state, action and flags.
public final class InContentAlertComposable implements Function2 {
    public final int $$changed;
    /**
     * Mask of the parameters the caller left at their defaults; it is passed through as is, unlike
     * $$changed.
     */
    public final int $$default;
    public final Function0 $onAction;
    public final InContentAlertViewState $alertState;

    public InContentAlertComposable(InContentAlertViewState alertState, Function0 onAction, int changed, int defaults) {
        this.$alertState = alertState;
        this.$onAction = onAction;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the saved changed mask before updateChangedFlags adjusts it, so the
        // re-run composable is not skipped as unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onAction = this.$onAction;
        int defaults = this.$$default;
        InContentAlertKt.InContentAlert(this.$alertState, onAction, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}

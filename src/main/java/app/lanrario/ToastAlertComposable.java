/*
 * Restart block for a toast alert: given a Composer as first argument, it redraws the toast from
 * the captured state plus dismiss and action callbacks and ignores the second argument.
 */
package app.lanrario;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlertKt;
import com.caltano.platform.ui.componentCore.ToastAlertViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the ToastAlert with the captured state, callbacks and flags.
public final class ToastAlertComposable implements Function2 {
    public final int $$changed;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final ToastAlertViewState $toastState;

    /**
     * Argument order is state, dismiss, action, mask; swapping the two Function0 arguments still
     * compiles but hands ToastAlert each callback in the other's role.
     */
    public ToastAlertComposable(ToastAlertViewState toastState, Function0 onDismiss, Function0 onAction, int changed) {
        this.$toastState = toastState;
        this.$onDismiss = onDismiss;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unlike the in-content alert, no defaults mask is kept; only $$changed, with bit 0 set,
        // goes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ToastAlertKt.ToastAlert(this.$toastState, this.$onDismiss, this.$onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

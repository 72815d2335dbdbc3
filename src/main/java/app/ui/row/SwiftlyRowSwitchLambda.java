/*
 * Holds two unrelated composable calls behind one (Composer, Int) function, picked by $variant:
 * variant 0 draws a destructive row, and any other value draws the anonymous wallet content. The
 * fields are typed Object and reinterpreted per variant, so the constructor values must match the
 * chosen variant or invoke throws ClassCastException.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.compose.loyalty.wallet.WalletAnonymousContentKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;
import com.caltano.platform.ui.loyalty.wallet.AnonymousState$Showing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyRowSwitchLambda implements Function2 {
    public final int $$changed;
    public final Object $modifier;
    public final Object $primaryTypography;
    // Selects which lambda body runs: 0 = destructive row, otherwise anonymous wallet content
    public final int $variant;
    public final Object $state;

    /**
     * Argument order differs from field order: obj is the state, obj2 goes to $primaryTypography,
     * obj3 goes to $modifier, i is the change flags and the last int is the variant.
     */
    public SwiftlyRowSwitchLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$variant = i2;
        this.$state = obj;
        this.$primaryTypography = obj2;
        this.$modifier = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.$modifier;
                int i = this.$$changed;
                SwiftlyRowViewState.Destructive destructive = (SwiftlyRowViewState.Destructive) this.$state;
                SwiftlyTypography swiftlyTypography = (SwiftlyTypography) this.$primaryTypography;
                // In this branch the flags go through unchanged.
                return SwiftlyRowKt.updateRowDestructive(i, composer, modifier, swiftlyTypography, destructive);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the destructive branch, this branch sets the low bit and normalizes the
                // flags before the call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Despite the field names, this branch reads $primaryTypography and $modifier as
                // two no-argument callbacks and passes them in that order.
                Function0 function0 = (Function0) this.$primaryTypography;
                Function0 function02 = (Function0) this.$modifier;
                WalletAnonymousContentKt.WalletAnonymousContent((AnonymousState$Showing) this.$state, function0, function02, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}

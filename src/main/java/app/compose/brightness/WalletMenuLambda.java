/*
 * Re-runs one of two composables from a single captured view state. Index 0 treats the state as a
 * wallet menu state and calls WalletBottomMenu; any other index treats it as an icon state and
 * defers to SwiftlyGarnevioKt.recomposeTrailingIcon. A state of the wrong type for its index
 * throws ClassCastException.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlychiclet.SwiftlyGarnevioKt;
import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyWalletMenuViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletMenuLambda implements Function2<Object, Object, Object> {
    // Selects which of the shared lambda bodies runs in invoke.
    public final int index;
    public final ViewState viewState;
    public final int changed;

    public WalletMenuLambda(ViewState viewState, int changed, int index) {
        this.index = index;
        this.viewState = viewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        ViewState viewState = this.viewState;
        switch (index) {
            case 0:
                // This branch sets bit 0 of the changed mask itself, so a changed value of 8 is
                // passed as 9 to updateChangedFlags.
                WalletScreenKt.WalletBottomMenu((SwiftlyWalletMenuViewState) viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Here the raw changed mask goes to the helper, and its return value is passed
                // back unchanged.
                return SwiftlyGarnevioKt.recomposeTrailingIcon(this.changed, composer, (SwiftlyIconViewState) viewState);
        }
    }
}

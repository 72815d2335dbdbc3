/*
 * Re-runs one of three composables from a single captured value, with index picking the branch.
 * Index 0 treats the value as a WalletCompositeViewModel for WalletV2Screen, index 1 as cash-out
 * content for CashOutMethodsScreenKt.recomposeCashOutContent, and any other index as a points
 * loyalty card state for SwiftlyLoyaltyCardCollapsed. A captured value of the wrong type for its
 * index throws ClassCastException.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.collapsed.SwiftlyLoyaltyCardCollapsedKt;
import com.caltano.platform.compose.cashback.CashOutMethodsScreenKt;
import com.caltano.platform.compose.loyalty.wallet.WalletV2ScreenKt;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsContentState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState$Points;
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletV2CashOutLambda implements Function2<Object, Object, Object> {
    // Selects which of the shared lambda bodies runs in invoke.
    public final int index;
    public final Object captured;
    public final int changed;

    /**
     * Parameters arrive as changed, index, captured. Neither leading int is checked, so swapping
     * them silently picks another branch.
     */
    public WalletV2CashOutLambda(int changed, int index, Object captured) {
        this.index = index;
        this.captured = captured;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        Object captured = this.captured;
        switch (index) {
            case 0:
                // Branch 0 and the default branch set bit 0 of the changed mask themselves (for
                // example 4 becomes 5) and return Unit.
                WalletV2ScreenKt.WalletV2Screen((WalletCompositeViewModel) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Branch 1 passes the raw changed mask and returns the helper's result.
                return CashOutMethodsScreenKt.recomposeCashOutContent(this.changed, composer, (CashOutMethodsContentState.Content) captured);
            default:
                SwiftlyLoyaltyCardCollapsedKt.SwiftlyLoyaltyCardCollapsed((SwiftlyLoyaltyCardCollapsedViewState$Points) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

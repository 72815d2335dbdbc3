/*
 * Re-runs either the WalletV2Screen composable or the cash-out success content from one captured
 * value, with index choosing the branch. Index 0 casts the value to WalletCompositeViewModel, and
 * any other index casts it to the cash-out success state, so a mismatched value throws
 * ClassCastException.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.cashback.CashOutMethodsScreenKt;
import com.caltano.platform.compose.loyalty.wallet.WalletV2ScreenKt;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsContentState;
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletV2Lambda implements Function2<Object, Object, Object> {
    // Selects which of the shared lambda bodies runs in invoke.
    public final int index;
    public final Object captured;
    public final int changed;

    public WalletV2Lambda(int changed, int index, Object captured) {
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
                // Bit 0 of the changed mask is set here before updateChangedFlags, so 2 becomes 3.
                WalletV2ScreenKt.WalletV2Screen((WalletCompositeViewModel) captured, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The raw changed mask goes to the helper, whose return value is passed back as
                // is.
                return CashOutMethodsScreenKt.recomposeCashOutSuccess(this.changed, composer, (CashOutMethodsContentState.CashOutSuccess) captured);
        }
    }
}

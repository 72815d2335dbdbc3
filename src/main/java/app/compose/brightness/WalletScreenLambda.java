/*
 * Re-runs the WalletScreen composable for the captured composite view model, shaped as a Compose
 * restart block that takes a composer and an int.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletScreenLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final AndroidWalletCompositeViewModel viewModel;

    public WalletScreenLambda(AndroidWalletCompositeViewModel androidWalletCompositeViewModel, int i) {
        this.viewModel = androidWalletCompositeViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The int argument is unboxed and ignored. The captured changed mask with bit 0 set is
        // used instead, so 6 becomes 7 before updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        WalletScreenKt.WalletScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

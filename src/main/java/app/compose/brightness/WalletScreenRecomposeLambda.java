/*
 * Re-runs the WalletScreen composable for the captured composite view model, making the same call
 * as WalletScreenLambda.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletScreenRecomposeLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final AndroidWalletCompositeViewModel viewModel;

    public WalletScreenRecomposeLambda(AndroidWalletCompositeViewModel androidWalletCompositeViewModel, int i) {
        this.viewModel = androidWalletCompositeViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument is unboxed and dropped. The composable gets the captured changed
        // mask with bit 0 set, passed through updateChangedFlags; for example 10 becomes 11.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        WalletScreenKt.WalletScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

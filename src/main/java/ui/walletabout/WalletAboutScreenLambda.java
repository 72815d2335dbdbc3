/*
 * Restarts the wallet-about screen from a captured view model: each invoke calls
 * WalletAboutScreenKt.WalletAboutScreen with that view model, the Composer and flags built from
 * the stored mask, then returns Unit.
 */
package ui.walletabout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.wallet.about.WalletAboutScreenKt;
import com.caltano.platform.ui.loyalty.wallet.about.AndroidWalletAboutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletAboutScreenLambda implements Function2 {

    public final AndroidWalletAboutViewModel viewModel;

    public final int changedFlags;

    public WalletAboutScreenLambda(AndroidWalletAboutViewModel androidWalletAboutViewModel, int i) {
        this.viewModel = androidWalletAboutViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AndroidWalletAboutViewModel androidWalletAboutViewModel = this.viewModel;

        // The lowest bit is set before updateChangedFlags, so a stored 0 goes in as 1.
        WalletAboutScreenKt.WalletAboutScreen(androidWalletAboutViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

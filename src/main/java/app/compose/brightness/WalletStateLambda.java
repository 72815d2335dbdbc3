/*
 * Re-runs the wallet content for the captured view state and boolean flag by delegating to
 * WalletScreenKt.recomposeWalletContent and returning its result.
 */
package app.compose.brightness;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.wallet.WalletScreenKt;
import com.caltano.platform.ui.loyalty.wallet.WalletViewState;

import kotlin.jvm.functions.Function2;

public final class WalletStateLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final boolean flag;
    public final WalletViewState viewState;

    public WalletStateLambda(WalletViewState walletViewState, boolean flag, int i) {
        this.viewState = walletViewState;
        this.flag = flag;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The int argument is unboxed and ignored, and the raw captured changed mask is passed on
        // with no bits added here.
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        return WalletScreenKt.recomposeWalletContent(this.changed, composer, this.viewState, this.flag);
    }
}

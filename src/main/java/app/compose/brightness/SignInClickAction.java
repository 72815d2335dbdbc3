/*
 * Sends the sign-in-clicked intent to the captured wallet view model each time it is invoked, then
 * returns Unit; it holds no other state.
 */
package app.compose.brightness;

import com.caltano.platform.ui.loyalty.wallet.WalletIntent;
import com.caltano.platform.ui.loyalty.wallet.WalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInClickAction implements Function0<Object> {
    public final WalletViewModel viewModel;

    public SignInClickAction(WalletViewModel walletViewModel) {
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onIntent(WalletIntent.SignInClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * A zero-argument Kotlin callback that, on each invocation, passes a newly built
 * WalletNavArgLambda(2) to the wallet view model's updateState and returns Unit.
 */
package app.wallet2;

import app.lambdas2.WalletNavArgLambda;

import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletRefreshAction implements Function0 {
    public final DefaultWalletViewModel viewModel;

    public WalletRefreshAction(DefaultWalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        WalletNavArgLambda walletNavArgLambda = new WalletNavArgLambda(2);
        this.viewModel.updateState(walletNavArgLambda);
        // Function0 requires an object result, so Unit is returned.
        return Unit.INSTANCE;
    }
}

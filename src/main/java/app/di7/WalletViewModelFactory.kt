/*
 * Koin factory that wraps the scope's WalletViewModel in AndroidWalletViewModel, returned as Any,
 * ignoring parameters.
 */
package app.di7

import com.caltano.platform.ui.loyalty.wallet.AndroidWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WalletViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = AndroidWalletViewModel(
        scope.get<WalletViewModel>(),
    )
}

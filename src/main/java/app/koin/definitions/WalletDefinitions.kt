/*
 * Serves as a Koin definition whose kind, set at construction, picks either a fixed home start
 * event or a wallet view model wrapping the scope's WalletCompositeViewModel.
 */
package app.koin.definitions

import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent
import com.caltano.platform.ui.loyalty.wallet.AndroidWalletCompositeViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletCompositeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: kind 0 provides the home start event, any other kind builds the
 * [AndroidWalletCompositeViewModel].
 */
class WalletDefinitions(
    private val kind: Int,
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? {
        when (kind) {
            // Kind 0 returns StartHome without touching the scope or the parameters.
            0 -> return HomeNavigationStartEvent.StartHome
            else -> {
                // Any kind other than 0, negatives included, lands here.
                val walletCompositeViewModel =
                    scope.get<WalletCompositeViewModel>(WalletCompositeViewModel::class, null)
                return AndroidWalletCompositeViewModel(walletCompositeViewModel)
            }
        }
    }
}

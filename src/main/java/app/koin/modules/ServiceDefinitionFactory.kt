/*
 * Supplies Koin definition bodies selected by kind. Kind 0 creates a new
 * ProductByCategoryMultiplexer with no dependencies. Any other kind wraps a WalletAboutViewModel
 * from the scope in AndroidWalletAboutViewModel.
 */
package app.koin.modules

import com.caltano.platform.domain.products.ProductByCategoryMultiplexer
import com.caltano.platform.ui.loyalty.wallet.about.AndroidWalletAboutViewModel
import com.caltano.platform.ui.loyalty.wallet.about.WalletAboutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceDefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any  = when (kind) {
        0 -> ProductByCategoryMultiplexer()
        else -> AndroidWalletAboutViewModel(scope.get<WalletAboutViewModel>())
    }
}

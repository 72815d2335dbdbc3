/*
 * Registers product definitions in Koin and sets up the starting loading state for the wallet. The
 * module branch hands object creation to the kind-0 factories of ServiceDefinitionFactory and
 * ProductsDefinitionFactory.
 */
package app.koin.modules

import com.caltano.platform.domain.products.ProductByCategoryMultiplexer
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.ui.loyalty.wallet.WalletModelState
import com.caltano.platform.framework.mvi.LoadState
import org.koin.core.module.Module

/** Kind 0 registers the products singletons on a module; any other kind updates a wallet model state. */
class KoinModuleLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val `$this$module`: Module = value as Module
                `$this$module`.single<ProductByCategoryMultiplexer> { ServiceDefinitionFactory(0)(this, it) as ProductByCategoryMultiplexer }
                // The interactor factory gets ProductByCategoryMultiplexer from the scope, so it
                // receives the singleton registered just above.
                `$this$module`.single<ProductsInteractor> { ProductsDefinitionFactory(0)(this, it) as ProductsInteractor }
                Unit
            }
            else -> {
                val `$this$initial`: WalletModelState = value as WalletModelState
                // Only the nested dataLoadState changes to Loading; all other common and wallet
                // fields keep their values.
                `$this$initial`.copy(commonState = `$this$initial`.commonState.copy(dataLoadState = LoadState.Loading()))
            }
        }
    }
}

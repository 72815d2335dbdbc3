/*
 * Koin definition whose constructor type code selects what it builds. Code 0 wraps the scope's
 * InterstitialAdViewModel in an AndroidInterstitialAdViewModel. Any other code builds a
 * DefaultShopperAddressInteractor from the address repository and the logger.
 */
package app.ads.di

import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressRepository
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.presentation.ads.AndroidInterstitialAdViewModel
import com.caltano.platform.presentation.ads.InterstitialAdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ShopperAdsDefinition(private val type: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any =
        when (type) {
            // Only the value 0 reaches this branch. Every other value, including negative numbers,
            // falls through to the address interactor.
            0 -> AndroidInterstitialAdViewModel(scope.get<InterstitialAdViewModel>())
            else -> DefaultShopperAddressInteractor(
                scope.get<DefaultShopperAddressRepository>(),
                scope.get<DefaultSwiftlyLogger>(),
            )
        }
}

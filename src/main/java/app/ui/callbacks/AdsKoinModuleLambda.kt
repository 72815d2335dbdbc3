/*
 * Picks one of two unrelated callbacks by caseIndex. Case 0 maps a ShoppingListItem to its title.
 * Any other index treats the argument as a Koin Module and registers the ad view models, routers,
 * impressor, context handler and start event on it. Both cases cast the untyped argument first, so
 * an argument of the wrong type for the chosen index throws ClassCastException. The registration
 * case returns Unit and has to run on the module before Koin can resolve any of these types.
 */
package app.ui.callbacks

import app.ads.di.AdImpressorFactory
import app.ads.di.AdsNavigationRouterFactory
import app.ads.di.AdsViewModelFactory
import app.ads.di.InterstitialAdNavigationRouterFactory
import app.ads.di.InterstitialAdStartEventProvider
import app.ads.di.InterstitialAdViewModelFactory
import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.di.interstitialAdNavigationRouterQualifier
import com.caltano.platform.di.interstitialStartEventQualifier
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AdImpressor
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.presentation.ads.InterstitialAdViewModel
import com.caltano.platform.presentation.ads.koin.InterstitialAdNavigationContextHandlerFactory
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationContextHandler
import org.koin.core.module.Module

class AdsKoinModuleLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 is a plain mapper: an item titled "Milk" yields "Milk".
                value as ShoppingListItem
                return value.title
            }
            else -> {
                value as Module
                // A factory definition builds a new AdsViewModel on every lookup; the Koin scope
                // receiver and the lookup parameters are passed straight to the factory object.
                value.factory<AdsViewModel> { AdsViewModelFactory()(this, it) as AdsViewModel }
                value.factory<InterstitialAdViewModel> { InterstitialAdViewModelFactory()(this, it) as InterstitialAdViewModel }
                // Both routers are bound as BaseNavigationRouter, so only their qualifiers tell
                // the two definitions apart, and callers must ask with the matching qualifier.
                value.factory<BaseNavigationRouter>(adsNavigationRouterQualifier) {
                    AdsNavigationRouterFactory()(this, it) as BaseNavigationRouter
                }
                value.factory<BaseNavigationRouter>(interstitialAdNavigationRouterQualifier) {
                    InterstitialAdNavigationRouterFactory()(this, it) as BaseNavigationRouter
                }
                // A single definition keeps one AdImpressor shared by every lookup.
                value.single<AdImpressor> { AdImpressorFactory()(this, it) as AdImpressor }
                // Context handler is registered into the navigation context handlers set
                value.single<InterstitialAdNavigationContextHandler>(createdAtStart = true) {
                    // Because of createdAtStart, this is built when Koin starts rather than on
                    // first lookup; unlike its neighbours, the result is not cast.
                    InterstitialAdNavigationContextHandlerFactory(navigationContextHandlersQualifier)(this, it)
                }
                // The qualifier keeps this ExternalEvent apart from any other ExternalEvent
                // binding.
                value.single<ExternalEvent>(interstitialStartEventQualifier) {
                    InterstitialAdStartEventProvider()(this, it) as ExternalEvent
                }
                return Unit
            }
        }
    }
}

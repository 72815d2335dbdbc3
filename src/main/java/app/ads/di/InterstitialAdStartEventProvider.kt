/*
 * Koin definition that returns InterstitialAdNavigationStartEvent.StartInterstitialAd and never
 * reads the scope or the parameters.
 */
package app.ads.di

import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationStartEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InterstitialAdStartEventProvider: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, _def: ParametersHolder): Any =
        InterstitialAdNavigationStartEvent.StartInterstitialAd
}

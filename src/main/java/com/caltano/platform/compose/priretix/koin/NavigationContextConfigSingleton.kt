/*
 * A Koin definition function that builds a PrireTix navigation config whose start event is a
 * default StartPrireTix. Before returning the config, it adds it to the set chosen by the
 * qualifier.
 */
package com.caltano.platform.compose.priretix.koin

import com.caltano.platform.compose.priretix.navigation.PrireTixNavigationContextConfig
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class NavigationContextConfigSingleton(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // startEvent is lateinit on the config. Setting it here means addNavigation and
        // defaultStartEvent can read it before any getDestination call replaces it.
        val config = PrireTixNavigationContextConfig().apply {
            this.startEvent = StartPrireTix()
        }
        // Registers the created singleton in the qualified multibinding set
        scope.getSet<Any>(qualifier).add(config)
        return config
    }
}

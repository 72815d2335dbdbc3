/*
 * Koin definition function that builds a FlyerFullscreenNavigationContextConfig and also adds it
 * to the set that getSet returns for the qualifier, so the same instance is reachable directly and
 * through that set.
 */
package com.caltano.platform.compose.flyers.koin

import com.caltano.platform.compose.flyers.navigation.FlyerFullscreenNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibound set named by [qualifier]. */
internal class FlyerFullscreenNavigationContextConfigSingle(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> FlyerFullscreenNavigationContextConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlyerFullscreenNavigationContextConfig {
        val config = FlyerFullscreenNavigationContextConfig()
        // The add runs on every invoke, so the set gains this instance each time the definition is
        // resolved.
        scope.getSet<Any>(qualifier).add(config)
        return config
    }
}

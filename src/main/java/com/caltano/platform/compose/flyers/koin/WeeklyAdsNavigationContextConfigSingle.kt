/*
 * Koin definition function that builds a WeeklyAdsNavigationContextConfig from a context resolved
 * in the scope, then adds it to the set that getSet returns for the qualifier.
 */
package com.caltano.platform.compose.flyers.koin

import com.caltano.platform.compose.flyers.navigation.WeeklyAdsNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the config and also registers it in the multibound set named by [qualifier]. */
internal class WeeklyAdsNavigationContextConfigSingle(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> WeeklyAdsNavigationContextConfig {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeeklyAdsNavigationContextConfig {
        // scope.get() resolves the context parameter's type from the scope, so a definition for it
        // must exist there or Koin throws before anything is added.
        val config = WeeklyAdsNavigationContextConfig(context = scope.get())
        scope.getSet<Any>(qualifier).add(config)
        return config
    }
}

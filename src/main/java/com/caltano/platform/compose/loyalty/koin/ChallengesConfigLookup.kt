/*
 * Builds a lambda that, each time it runs, takes the configuration provider from the Koin scope
 * and returns its challenges configuration.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import org.koin.core.scope.Scope

internal fun ChallengesConfigLookup(scope: Scope) = {
  (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
      .loyaltyConfiguration
      .challengesConfiguration
}

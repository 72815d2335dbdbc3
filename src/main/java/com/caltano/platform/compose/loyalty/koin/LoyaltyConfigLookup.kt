/*
 * Builds a lambda that, each time it runs, casts the scope's configuration provider and returns
 * the whole loyalty configuration.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import org.koin.core.scope.Scope

internal fun LoyaltyConfigLookup(scope: Scope) = {
  (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
      .loyaltyConfiguration
}

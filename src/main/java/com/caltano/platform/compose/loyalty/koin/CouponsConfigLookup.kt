/*
 * Builds a lambda that, when invoked, casts the scope's configuration provider to its
 * implementation and returns the coupons configuration.
 */
package com.caltano.platform.compose.loyalty.koin

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import org.koin.core.scope.Scope

internal fun CouponsConfigLookup(scope: Scope) = {
  (scope.get<AppConfigurationProvider>() as AppConfigurationProviderImpl)
      .loyaltyConfiguration
      .couponsConfiguration
}

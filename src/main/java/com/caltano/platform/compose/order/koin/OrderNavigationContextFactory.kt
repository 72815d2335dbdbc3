/*
 * Koin definition that builds an OrderNavigationContextConfig from the scope's
 * AppConfigurationProvider, adds it to the collection resolved for the given qualifier and returns
 * it.
 */
package com.caltano.platform.compose.order.koin

import com.caltano.platform.compose.order.navigation.OrderNavigationContextConfig
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class OrderNavigationContextFactory(val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any?> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val content = OrderNavigationContextConfig(
        configurationProvider = scope.get<AppConfigurationProvider>(null, null)
    )
    // The instance stored under the qualifier is the same one returned to Koin.
    scope.getSet<Any>(qualifier = qualifier).add(content)
    return content
  }
}

/*
 * Koin definition that creates a ShoppingListNavigationEventHandler, adds it to the qualifier's
 * collection and returns it.
 */
package com.caltano.platform.compose.shoppinglist.koin

import com.caltano.platform.compose.shoppinglist.navigation.ShoppingListNavigationEventHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ShoppingListNavigationEventHandlerFactory(val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, Any?> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    // The configuration is passed as a lambda, so AppConfigurationProvider is resolved and
    // shoppingListConfiguration read on each call of the lambda, not once here.
    val content = ShoppingListNavigationEventHandler(
        shoppingListConfigurationProvider = {
          scope.get<AppConfigurationProvider>(null, null)
            .shoppingListConfiguration
        }
    )
    scope.getSet<Any>(qualifier = qualifier).add(content)
    return content
  }
}

/*
 * Koin definition that creates a ShoppingListNavigationContextConfig, which needs no dependencies,
 * adds it to the collection resolved for the given qualifier and returns that same instance.
 */
package com.caltano.platform.compose.shoppinglist.koin

import com.caltano.platform.compose.shoppinglist.navigation.ShoppingListNavigationContextConfig
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ShoppingListNavigationContextFactory(val qualifier: StringQualifier) :
    Function2<Scope, ParametersHolder, Any?> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val content = ShoppingListNavigationContextConfig()
    scope.getSet<Any>(qualifier = qualifier).add(content)
    return content
  }
}

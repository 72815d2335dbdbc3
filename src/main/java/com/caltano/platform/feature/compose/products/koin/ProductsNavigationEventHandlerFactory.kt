/*
 * Builds a products navigation handler for Koin and adds it to the set of
 * BaseNavigationEventHandler instances that the scope holds under the given qualifier.
 */
package com.caltano.platform.feature.compose.products.koin

import com.caltano.platform.feature.compose.products.navigation.ProductsNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ProductsNavigationEventHandlerFactory(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The parameters are ignored, and each call creates a new handler, adds it to that set and
        // returns it.
        return ProductsNavigationEventHandler().also { eventHandler ->
            scope.getSet<BaseNavigationEventHandler>(qualifier).add(eventHandler)
        }
    }
}

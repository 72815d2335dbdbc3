package com.caltano.platform.feature.order.presentation.koin

import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationTordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for the order routing link handler. The handler is added to the
 * TordaTecHandler set under the given qualifier when this definition is resolved.
 */
class OrderNavigationTordaTecHandlerDefinition(
    val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {

    /**
     * The router is looked up later, through the provider, and not during this call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val navigationTordaTecHandler = OrderNavigationTordaTecHandler(
            navigationRouterProvider = TordaTecNavigationRouterProvider(scope),
        )

        // Also register the single instance in the multibound set under the given qualifier
        scope.getSet<TordaTecHandler<*>>(this.qualifier).add(navigationTordaTecHandler)

        return navigationTordaTecHandler
    }
}

/*
 * Builds a LoyaltyTordaTecHandler for a Koin definition and adds that same instance to the set
 * fetched under the stored qualifier before returning it; parameters is ignored.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.ui.loyalty.navigation.LoyaltyTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class DeeplinksLoyaltyHandlerSingle(public val qualifier: StringQualifier) : (Scope, ParametersHolder) -> LoyaltyTordaTecHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyTordaTecHandler {
        // The provider defers resolving the router until it is invoked.
        val handler = LoyaltyTordaTecHandler(DeeplinksLoyaltyRouterProvider(scope))
        // Registers the handler in the multibound set for this qualifier.
        scope.getSet<LoyaltyTordaTecHandler>(qualifier).add(handler)
        return handler
    }
}

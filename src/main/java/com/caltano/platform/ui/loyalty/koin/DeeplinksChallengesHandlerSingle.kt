/*
 * Builds a ChallengesHomeTordaTecHandler for a Koin definition and adds that same instance to the
 * set fetched under the stored qualifier before returning it; the parameters argument is not read.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesHomeTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public class DeeplinksChallengesHandlerSingle(public val qualifier: StringQualifier) : (Scope, ParametersHolder) -> ChallengesHomeTordaTecHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChallengesHomeTordaTecHandler {
        // The provider keeps the scope, so the router is looked up only when the provider is
        // invoked, not during this factory call.
        val handler = ChallengesHomeTordaTecHandler(DeeplinksChallengesRouterProvider(scope))
        // Registers the handler in the multibound set for this qualifier.
        scope.getSet<ChallengesHomeTordaTecHandler>(qualifier).add(handler)
        return handler
    }
}

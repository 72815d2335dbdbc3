/*
 * Acts as a Koin definition: each call builds an account onboarding navigation context handler,
 * registers that same instance in the qualifier's set, and returns it as the resolved value.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class AccountOnboardingHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The provider looks up the router from this scope only when it is invoked, not while the
        // handler is being built.
        val handler = AccountOnboardingNavigationContextHandler(AccountOnboardingRouterProvider(scope))
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}

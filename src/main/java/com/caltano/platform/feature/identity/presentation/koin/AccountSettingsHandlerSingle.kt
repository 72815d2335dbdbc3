/*
 * Serves as a Koin definition that produces an account settings navigation context handler; the
 * handler is added to the set getSet fetches for the qualifier, then returned to the caller.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class AccountSettingsHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = AccountSettingsNavigationContextHandler(AccountSettingsRouterProvider(scope))
        // Registration happens before the return, so the set already holds the handler when
        // resolution finishes.
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}

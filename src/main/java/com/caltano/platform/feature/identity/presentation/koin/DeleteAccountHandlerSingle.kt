/*
 * Creates the delete account navigation context handler when Koin runs this definition, records it
 * in the set getSet yields for the qualifier, and returns that instance.
 */
package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class DeleteAccountHandlerSingle(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each time the provider is invoked, it fetches the router by its qualifier from this
        // scope.
        val handler = DeleteAccountNavigationContextHandler(DeleteAccountRouterProvider(scope))
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}

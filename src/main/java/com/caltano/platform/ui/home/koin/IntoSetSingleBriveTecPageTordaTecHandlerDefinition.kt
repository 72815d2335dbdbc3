/*
 * Koin definition that creates a BriveTecPageTordaTecHandler backed by a ModulesBriveTecPageRouter
 * provider and adds it to the set keyed by the qualifier.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.ui.home.navigation.BriveTecPageTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class IntoSetSingleBriveTecPageTordaTecHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, BriveTecPageTordaTecHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BriveTecPageTordaTecHandler {
        // The also call returns the handler unchanged while adding that same instance to the set.
        return BriveTecPageTordaTecHandler(
            ModulesBriveTecPageRouter(scope)
        ).also { scope.getSet<Any>(qualifier).add(it) }
    }
}

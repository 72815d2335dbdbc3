package com.caltano.platform.compose.home.koin

import com.caltano.platform.compose.home.navigation.HomeNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the home tab's navigation event handler and adds it to the set of [qualifier]: the set
 * entry and the definition's value are one object.
 */
class AndroidHomeIntoSetSingle1(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> HomeNavigationEventHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeNavigationEventHandler {
        val handler = HomeNavigationEventHandler()
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}

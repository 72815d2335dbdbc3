package com.caltano.platform.compose.home.koin

import com.caltano.platform.compose.home.navigation.HomeFullScreenNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the handler of the home cards' full-screen pages and adds it to the set of [qualifier]:
 * the set entry and the definition's value are one object.
 */
class AndroidHomeIntoSetSingle2(private val qualifier: StringQualifier) : (Scope, ParametersHolder) -> HomeFullScreenNavigationEventHandler {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFullScreenNavigationEventHandler {
        val handler = HomeFullScreenNavigationEventHandler()
        scope.getSet<Any>(qualifier).add(handler)
        return handler
    }
}

/*
 * A Koin definition function: on each invocation it creates a ShareContentNavigationEventHandler,
 * adds it to the set that getSet returns for the qualifier, and returns that same instance.
 */
package com.caltano.platform.framework.compose.koin

import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.sharecontent.ShareContentNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ShareContentNavigationEventHandlerProvider(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Unlike the other handlers, this one needs no Context, so nothing is resolved from the
        // scope.
        val shareContentNavigationEventHandler =
            ShareContentNavigationEventHandler()
        val multibindings = scope.getSet<Any>(qualifier)
        multibindings.add(shareContentNavigationEventHandler)
        return shareContentNavigationEventHandler
    }
}

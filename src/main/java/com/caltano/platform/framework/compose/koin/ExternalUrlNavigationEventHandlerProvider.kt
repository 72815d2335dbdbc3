/*
 * A Koin definition function: on each invocation it builds an ExternalUrlNavigationEventHandler
 * from the scope's Context, adds it to the set that getSet returns for the qualifier, and returns
 * that same instance.
 */
package com.caltano.platform.framework.compose.koin

import android.content.Context
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.ExternalUrlNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ExternalUrlNavigationEventHandlerProvider(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        val externalUrlNavigationEventHandler =
            ExternalUrlNavigationEventHandler(scope.get<Context>())
        // Providers built with the same qualifier share this set, so their handlers are collected
        // together.
        val multibindings = scope.getSet<Any>(qualifier)
        multibindings.add(externalUrlNavigationEventHandler)
        return externalUrlNavigationEventHandler
    }
}

/*
 * A Koin definition function: on each invocation it builds a SystemScreenNavigationEventHandler
 * from the scope's Context, adds it to the set that getSet returns for the qualifier, and returns
 * the same object.
 */
package com.caltano.platform.framework.compose.koin

import android.content.Context
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.SystemScreenNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class SystemScreenNavigationEventHandlerProvider(val qualifier: StringQualifier) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        val handler =
            SystemScreenNavigationEventHandler(scope.get<Context>())
        val multibindings = scope.getSet<Any>(qualifier)
        multibindings.add(handler)
        return handler
    }
}

/*
 * Builds a DefaultErrorHandler from the scope's network error checker and connectivity monitor,
 * ignoring the parameter holder. Both must be registered under those exact classes when the
 * handler is resolved.
 */
package app.di.modules3

import com.caltano.platform.framework.data.network.AndroidNetworkErrorChecker
import com.caltano.platform.framework.data.network.DefaultErrorHandler
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ErrorHandlerDefinition : (Scope, ParametersHolder) -> DefaultErrorHandler {

    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder
    ): DefaultErrorHandler {
        return DefaultErrorHandler(
            errorChecker = scope.get(clazz = AndroidNetworkErrorChecker::class),
            monitor = scope.get(clazz = AndroidNetworkConnectivityMonitor::class),
        )
    }
}

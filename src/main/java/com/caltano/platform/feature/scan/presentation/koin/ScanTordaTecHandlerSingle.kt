/*
 * Builds the scan TordaTec handler as a Koin definition function and adds that same instance to
 * the TordaTec handler set under the given qualifier before returning it.
 */
package com.caltano.platform.feature.scan.presentation.koin

import com.caltano.platform.di.scanNavigationRouterQualifier
import com.caltano.platform.feature.scan.presentation.navigation.ScanTordaTecHandler
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Single definition that also registers the created handler into the set bound to [qualifier].
 */
class ScanTordaTecHandlerSingle(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val handler = ScanTordaTecHandler { scope.get<BaseNavigationRouter>(qualifier = scanNavigationRouterQualifier) }

        // The star projection lets handlers bound to different router types share one set.
        scope.getSet<TordaTecHandler<*>>(qualifier).add(handler)

        return handler
    }
}

/*
 * Builds a ScanNavigationEventHandler and registers it in the BaseNavigationEventHandler set under
 * the given qualifier. Its configuration provider is a ScanConfigurationLookup over the same
 * scope, so the configuration is fetched each time the handler calls it, not at creation.
 */
package com.caltano.platform.framework.scan.ui.compose.koin

import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.scan.ui.compose.navigation.ScanNavigationEventHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScanNavigationEventHandlerSingle(
    private val qualifier: StringQualifier,
) : Function2<Scope, ParametersHolder, ScanNavigationEventHandler> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ScanNavigationEventHandler {

        return ScanNavigationEventHandler(
            scanConfigurationProvider = ScanConfigurationLookup(scope),
        ).also { scope.getSet<BaseNavigationEventHandler>(qualifier).add(it) }
    }
}

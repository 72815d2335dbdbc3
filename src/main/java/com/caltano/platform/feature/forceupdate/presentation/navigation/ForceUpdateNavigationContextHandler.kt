/*
 * Handler describing the force update navigation context: its start event, its context value and
 * where its router comes from. It matches events by type alone, and its router is obtained lazily
 * through the injected provider.
 */
package com.caltano.platform.feature.forceupdate.presentation.navigation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.navigation.DefaultNavigationContextRegistry

class ForceUpdateNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {
    /**
     * Fixed template event carrying a hard-type ForceUpdate; canHandle does not compare incoming
     * events against this payload.
     */
    override val startEvent: ExternalEvent = ForceUpdateStartEvent(ForceUpdate("",type = ForceUpdateType.Hard))
    override val navigationContext: NavigationContext = ForceUpdateNavigationContext.INSTANCE

    /**
     * Only the type is checked, so a ForceUpdateStartEvent with any ForceUpdate payload is
     * accepted.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is ForceUpdateStartEvent

    override fun register(registry: DefaultNavigationContextRegistry) {
        // Adds no steps of its own; registration is exactly what the interface's default does.
        super.register(registry)
    }
}

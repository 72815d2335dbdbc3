/*
 * Binds the LordaRel navigation context to its router, which it gets lazily through a provider
 * function; it claims any LordaRelStartEvent whatever its flag and nothing else.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class LordaRelNavigationContextHandler(override val navigationRouterProvider: () -> BaseNavigationRouter) : NavigationContextHandler {
    /**
     * The default start event is built with false, so a flow started this way gets that value as
     * its flag.
     */
    override val startEvent: ExternalEvent = LordaRelStartEvent(false)

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is LordaRelStartEvent
    }

    override val navigationContext: NavigationContext = LordaRelNavigationContext.INSTANCE
}

/*
 * Binds delete-account navigation to its context. canHandle accepts only DeleteAccountStartEvent,
 * which is also the fixed startEvent, and navigationContext returns the shared
 * DeleteAccountNavigationContext instance.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

public class DeleteAccountNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is DeleteAccountStartEvent
    }

    /**
     * This is the same object canHandle checks for, so the handler always accepts its own start
     * event.
     */
    override val startEvent: ExternalEvent = DeleteAccountStartEvent

    override val navigationContext: NavigationContext
        get() = DeleteAccountNavigationContext.INSTANCE
}

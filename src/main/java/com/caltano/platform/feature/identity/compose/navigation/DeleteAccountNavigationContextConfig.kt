/*
 * Registers the delete-account graph and maps its single start event to the landing destination.
 * Unlike the auth config it keeps no state, so its members can be called in any order.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.DeleteAccountStartEvent
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

class DeleteAccountNavigationContextConfig : NavigationContextConfig {

    /**
     * Hands the whole graph to addDeleteAccountNavigation; startDestination is not read.
     */
    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        navGraphBuilder.addDeleteAccountNavigation(navigationRouter)
    }

    /**
     * Fixed to DeleteAccountStartEvent.
     */
    override val defaultStartEvent: ExternalEvent
        get() = DeleteAccountStartEvent

    /**
     * Matches by equality against DeleteAccountStartEvent; any other event gives null.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? = when (externalEvent) {
        DeleteAccountStartEvent -> DeleteAccountDestination.DeleteAccountLanding
        else -> null
    }

    /**
     * The shared DeleteAccountNavigationContext instance.
     */
    override val navigationContext: NavigationContext
        get() = DeleteAccountNavigationContext.INSTANCE
}

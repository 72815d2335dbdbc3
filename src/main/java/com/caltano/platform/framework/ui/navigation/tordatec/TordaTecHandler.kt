package com.caltano.platform.framework.ui.navigation.tordatec

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import kotlin.reflect.KClass

/**
 * Turns the routing links of one feature into its start events, and tells which router handles
 * them.
 */
interface TordaTecHandler<T : BaseNavigationRouter> {
    val navigationContext: NavigationContext

    val navigationRouterProvider: () -> BaseNavigationRouter

    /**
     * The router type that handles this feature's events; another router gets [navigationRouterProvider]
     * registered for them.
     */
    val navigationRouterType: KClass<T>

    fun canHandle(externalEvent: ExternalEvent): Boolean

    /**
     * The start event for [uri], which matched [tordaTec]; null when the link is not this feature's.
     */
    fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent?
}

/*
 * Maps a parsed TordaTec route to an inbox start event within the home navigation context, and
 * says which external events belong to the inbox router. getExternalEvent turns only the
 * InboxMessages route into StartMessages, and canHandle accepts exactly that event, so the two
 * must change together. The router is obtained through the injected provider function rather than
 * held as a field.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.feature.inbox.presentation.navigation.InboxNavigationRouter
import com.caltano.platform.feature.inbox.presentation.navigation.InboxStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

internal class InboxTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<InboxNavigationRouter> {
    override val navigationRouterType: KClass<InboxNavigationRouter>
        get() = InboxNavigationRouter::class

    override val navigationContext: NavigationContext
        get() = HomeNavigationContext.instance

    /**
     * The uri argument is not read here, and any route other than InboxMessages gives null.
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? =
        when (tordaTec.route) {
            ScreenRoute.InboxMessages -> InboxStartEvent.StartMessages
            else -> null
        }

    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        externalEvent is InboxStartEvent.StartMessages
}

/*
 * Turns TordaTec routes into account settings start events and ties them to
 * AccountSettingsNavigationRouter and the account settings context. getExternalEvent picks the
 * event from the route, and canHandle accepts exactly the three event types that method can
 * return.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.framework.config.tordatec.Route
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import kotlin.reflect.KClass

internal class AccountSettingsTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<AccountSettingsNavigationRouter> {

    /**
     * The getter returns the router class itself, not an instance; the instance still comes from
     * navigationRouterProvider.
     */
    override val navigationRouterType: KClass<AccountSettingsNavigationRouter>
        get() = AccountSettingsNavigationRouter::class
    override val navigationContext: NavigationContext
        get() = AccountSettingsNavigationContext.INSTANCE

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is AccountSettingsNavigationStartEvent.StartAccountSettings ||
            externalEvent is AccountSettingsNavigationStartEvent.StartAccountProfile ||
            externalEvent is AccountSettingsNavigationStartEvent.StartNotificationSettings
    }

    /**
     * Only tordaTec.route is read and the uri argument is unused, so nothing in the uri changes
     * the result. For example, Route.NotificationsSettings yields StartNotificationSettings, and
     * any route other than the three listed yields null.
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        return when (tordaTec.route) {
            Route.AccountDetails -> AccountSettingsNavigationStartEvent.StartAccountSettings
            Route.NotificationsSettings -> AccountSettingsNavigationStartEvent.StartNotificationSettings
            Route.ShopperAccountDetails -> AccountSettingsNavigationStartEvent.StartAccountProfile
            else -> null
        }
    }
}

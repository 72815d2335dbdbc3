/*
 * Declares the account settings navigation context handler, which names
 * AccountSettingsNavigationContext.INSTANCE as its context and StartAccountSettings as its start
 * event, and gets its router through navigationRouterProvider.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class AccountSettingsNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    override val navigationContext: NavigationContext
        get() = AccountSettingsNavigationContext.INSTANCE

    override val startEvent: ExternalEvent = AccountSettingsNavigationStartEvent.StartAccountSettings

    /**
     * Accepts exactly the three AccountSettingsNavigationStartEvent types.
     * AccountSettingsTordaTecHandler repeats the same check, so a new start event must be added to
     * both.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is AccountSettingsNavigationStartEvent.StartAccountSettings ||
            externalEvent is AccountSettingsNavigationStartEvent.StartAccountProfile ||
            externalEvent is AccountSettingsNavigationStartEvent.StartNotificationSettings
    }
}

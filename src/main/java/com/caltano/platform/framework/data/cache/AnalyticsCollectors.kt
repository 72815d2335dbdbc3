package com.caltano.platform.framework.data.cache

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenView
import com.caltano.platform.util.AppLifecycle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the user properties again each time the app comes back to the foreground, so values
 * that changed meanwhile (the theme, for one) reach analytics.
 */
internal class LifecycleCollector(
    private val coordinator: DefaultAnalyticsCoordinator,
) : FlowCollector<AppLifecycle> {
    private var wasInBackground = false

    override suspend fun emit(value: AppLifecycle) {
        when (value) {
            AppLifecycle.BACKGROUND -> wasInBackground = true
            AppLifecycle.FOREGROUND -> if (wasInBackground) {
                wasInBackground = false
                coordinator.userPropertyProviders.forEach { coordinator.logger.setUserProperty(it.key, it.value().toString(), false) }
            }
        }
    }
}

/**
 * Logs a screen view for each screen shown, with the brand page id when the screen carries one.
 */
internal class ScreenNameCollector(
    private val coordinator: DefaultAnalyticsCoordinator,
) : FlowCollector<ScreenName> {
    override suspend fun emit(value: ScreenName) {
        val attributes = coordinator.screenNavigationTracker.state.value.currentScreenAttributes
        coordinator.logger.logEvent(ScreenView(attributes["briveTecPageId"]))
    }
}

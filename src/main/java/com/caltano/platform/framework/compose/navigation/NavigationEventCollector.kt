package com.caltano.platform.framework.compose.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries a context router's navigation events out on the context's nav controller. Once the
 * router's flow is over (its last screen dismissed), the context itself is left through
 * [onFinished], once; its second argument tells whether the router left for another context rather
 * than going back.
 */
class NavigationEventCollector(
    @Suppress("unused") reversePrevious: MutableState<Boolean>,
    private val navigationEventHandler: NavigationEventHandler,
    private val navController: NavHostController,
    private val navigationRouter: BaseNavigationRouter,
    private val onFinished: (event: NavigationEvent, switchedContext: Boolean) -> Unit,
) : FlowCollector<NavigationEvent> {
    private var finished = false

    override suspend fun emit(value: NavigationEvent) {
        value.delay?.let { delay(it) }
        if (value.navigationType == NavigationType.DISMISS && !navigationRouter.isStarted) {
            if (!finished) {
                finished = true
                onFinished(value, navigationRouter.isSwitchingContext)
            }
            return
        }
        navigationEventHandler.handle(value, navController)
    }
}

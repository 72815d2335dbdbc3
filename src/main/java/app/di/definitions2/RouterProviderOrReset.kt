/*
 * Two function objects for dependency wiring: one resolves the flyer fullscreen navigation router
 * from a Koin scope on each call, the other nulls a Compose state.
 */
package app.di.definitions2

import androidx.compose.runtime.MutableState

import com.caltano.platform.di.flyerFullscreenNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

import org.koin.core.scope.Scope

class FlyerFullscreenRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(
            qualifier = flyerFullscreenNavigationRouterQualifier,
        )
    }
}

// Clears the held state value when invoked.
class StateResetter<T>(
    private val state: MutableState<T?>,
) : () -> Unit {
    override fun invoke() {
        // Writing null notifies Compose readers of this state.
        state.value = null
    }
}
